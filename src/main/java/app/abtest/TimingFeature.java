package app.abtest;

public final class TimingFeature {
    public int start;
    public int end;
    public int gap;
    public int limit;
    public int interval;
    public int count;
}
