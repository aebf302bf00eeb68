/*
 * One-method callback; implementers receive onRotate with no arguments and return nothing.
 */
package ad.view.callback;

/**
 * Called when the rotate interaction completes.
 */
public interface Exposable {
    void onRotate();
}
