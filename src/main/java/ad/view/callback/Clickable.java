/*
 * One-method callback; implementers receive onShake with no arguments and return nothing.
 */
package ad.view.callback;

/**
 * Called when the shake (threshold) interaction completes.
 */
public interface Clickable {
    void onShake();
}
