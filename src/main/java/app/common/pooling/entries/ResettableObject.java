/*
 * Base class whose reset does nothing; subclasses override it to clear their own state.
 */
package app.common.pooling.entries;

/**
 * An entry of ResettablePool; reset() clears it before it goes back to the pool.
 */
public class ResettableObject {

    public void reset() {
    }
}
