package app.metrics.counter;

/**
 * The rotate thresholds, one per gyroscope axis
 */
public final class CounterGroup {

    /**
     * Each counter is created up front, so none is null until reassigned.
     */
    public Counter xAxis = new Counter();

    public Counter yAxis = new Counter();

    public Counter zAxis = new Counter();
}
