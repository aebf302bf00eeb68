package app.abtest;

public final class RangeFeature {
    // -1 拦截激励视频广告
    public int state;
    public int start;
    public int end;
}
