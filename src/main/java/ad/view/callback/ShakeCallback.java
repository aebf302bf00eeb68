package ad.view.callback;

/**
 * Called when the shake (threshold) interaction completes.
 */
public interface ShakeCallback {
    void onShake();
}
