package app.metrics.counter;

/**
 * The counter
 */
public final class Counter {

    /**
     * Both fields start at zero; nothing here keeps count within limit.
     */
    public int count;

    public int limit;
}
