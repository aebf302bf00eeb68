package app.abtest;

public final class CountFeature {
    // -1 拦截开屏广告
    public int state;
    public int enabled;
    public int limit;
    public int count;

}
