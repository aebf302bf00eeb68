/*
 * Runnable that, when run, calls onVideoComplete on the listener the ad holds at that time.
 */
package sdk.reward.callback;

public final class VideoCompleteTask implements Runnable {
    public final RewardVideoAd ad;

    public VideoCompleteTask(RewardVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        this.ad.listener.onVideoComplete();
    }
}
