package app.metrics.counter;

/**
 * The counter collection
 */
public final class CounterGroup {

    /**
     * Each counter is created up front, so none is null until reassigned.
     */
    public Counter impressions = new Counter();

    public Counter clicks = new Counter();

    public Counter closes = new Counter();
}
