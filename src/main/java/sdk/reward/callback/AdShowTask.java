/*
 * Runnable that, when run, calls onAdShow on the listener the ad holds at that time, not at
 * construction.
 */
package sdk.reward.callback;

public final class AdShowTask implements Runnable {
    public final RewardVideoAd ad;

    public AdShowTask(RewardVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        this.ad.listener.onAdShow();
    }
}
