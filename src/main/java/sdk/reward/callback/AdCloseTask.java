package sdk.reward.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCRewardVideoAd;

public final class AdCloseTask implements Runnable {
    public final RewardVideoAd ad;
    // Taken when the task is posted: the page may be destroyed, and release() clear ad.listener,
    // before the task runs.
    public final YHCRewardVideoAd.RewardAdInteractionListener listener;

    public AdCloseTask(RewardVideoAd ad) {
        this.ad = ad;
        this.listener = ad.listener;
    }

    @Override
    public final void run() {
        this.listener.onAdClose();
    }
}
