/*
 * Runnable that calls onAdVideoClick on the ad's current listener; RewardVideoAd.onAdAction posts
 * it through AdDispatcher.
 */
package sdk.reward.callback;

public final class AdVideoClickTask implements Runnable {
    public final RewardVideoAd ad;

    public AdVideoClickTask(RewardVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        this.ad.listener.onAdVideoClick();
    }
}
