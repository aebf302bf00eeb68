package app.abtest;

public final class CountFeature {
    public int enabled;
    public int limit;
    public int count;

}
