/*
 * Posts the ad-click notification as a Runnable; the owner's listener is read when it runs, so a
 * listener cleared by then means nothing is called.
 */
package ads.interstitial.callback;

public final class AdClickCallback implements Runnable {
    public final InterstitialAdPresenter owner;

    public AdClickCallback(InterstitialAdPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.listener != null) {
            owner.listener.onAdClicked();
        }
    }
}
