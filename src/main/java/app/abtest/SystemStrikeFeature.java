/*
 * Carries a single AB-config mode value as a public int field with no synchronization.
 */
package app.abtest;

public final class SystemStrikeFeature {
    // -1 关闭页面生命周期监听
    public int mode;
}
