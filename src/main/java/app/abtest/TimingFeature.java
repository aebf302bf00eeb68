package app.abtest;

public final class TimingFeature {
    // -1 拦截插屏广告
    public int state;
    public int start;
    public int end;
    public int gap;
    public int limit;
    public int interval;
    public int count;
}
