package app.metrics.counter;

/**
 * The rotate threshold of one axis
 */
public final class Counter {

    /**
     * Both fields start at zero: the degrees to turn and the direction's proto number.
     */
    public int degree;

    public int direction;
}
