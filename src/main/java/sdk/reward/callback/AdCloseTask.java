package sdk.reward.callback;

public final class AdCloseTask implements Runnable {
    public final RewardVideoAd ad;

    public AdCloseTask(RewardVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        this.ad.listener.onAdClose();
    }
}
