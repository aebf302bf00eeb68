package app.abtest;

public final class SplashFeature {
    // -1 拦截开屏广告
    public int state;
}
