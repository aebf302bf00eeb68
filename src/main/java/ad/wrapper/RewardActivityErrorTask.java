/*
 * Runnable posted through AdDispatcher when showRewardVideoAd has no usable Activity; it reports
 * the stored error through onVideoError, the reward listener's error callback.
 */
package ad.wrapper;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

/**
 * Activity错误任务
 * 通知监听器视频错误
 */
public final class RewardActivityErrorTask implements Runnable {
    public final RewardVideoAdImpl rewardAd;
    public final YHCAdError error;
    
    public RewardActivityErrorTask(RewardVideoAdImpl rewardAd,
                                   RewardActivityMissingError error) {
        this.rewardAd = rewardAd;
        this.error = error;
    }
    
    @Override
    public final void run() {
        // Re-reads the listener at run time, so a destroy before running leaves nothing to notify.
        if (rewardAd.rewardListener != null) {
            rewardAd.rewardListener.onVideoError(error);
        }
    }
}
