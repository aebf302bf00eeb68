package app.abtest;

public final class RewardFeature {
    // -1 拦截激励视频广告
    public int state;
}
