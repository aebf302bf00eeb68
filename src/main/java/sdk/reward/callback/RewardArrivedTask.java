/*
 * Runnable that reports a reward to the ad's listener; the countdown listener posts it when the
 * countdown finishes.
 */
package sdk.reward.callback;

public final class RewardArrivedTask implements Runnable {
    public final RewardVideoAd ad;
    public final boolean granted;
    public final int amount;

    public RewardArrivedTask(RewardVideoAd ad) {
        this.ad = ad;
        // Fixed by the constructor: each task reports granted as true with an amount of 0.
        this.granted = true;
        this.amount = 0;
    }

    @Override
    public final void run() {
        this.ad.listener.onRewardArrived(this.granted, this.amount);
    }
}
