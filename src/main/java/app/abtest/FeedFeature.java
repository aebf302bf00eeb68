/*
 * Holds one AB-config value as a plain mutable int field, with no synchronization.
 */
package app.abtest;

public final class FeedFeature {
    // -1 拦截信息流广告
    public int state;
}
