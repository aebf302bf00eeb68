/*
 * Runnable that passes the close event to the presenter's listener; the null check happens when it
 * runs, not when it is built, so a release in between drops the call.
 */
package ads.interstitial.callback;

public final class AdCloseCallback implements Runnable {
    public final InterstitialAdPresenter owner;

    public AdCloseCallback(InterstitialAdPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.listener != null) {
            owner.listener.onAdClose();
        }
    }
}
