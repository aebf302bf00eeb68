package app.abtest;

public final class RangeFeature {
    public int start;
    public int end;
}
