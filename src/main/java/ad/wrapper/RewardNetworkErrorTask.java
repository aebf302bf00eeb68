/*
 * Runnable posted through AdDispatcher on a connectivity failure in showRewardVideoAd; when run,
 * it passes the stored error to onVideoError.
 */
package ad.wrapper;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

/**
 * 网络错误任务
 * 通知监听器视频错误
 */
public final class RewardNetworkErrorTask implements Runnable {
    public final RewardVideoAdImpl rewardAd;
    public final YHCAdError error;
    
    public RewardNetworkErrorTask(RewardVideoAdImpl rewardAd,
                                  RewardNetworkError error) {
        this.rewardAd = rewardAd;
        this.error = error;
    }
    
    @Override
    public final void run() {
        // The null check at run time covers a listener cleared after the task was posted.
        if (rewardAd.rewardListener != null) {
            rewardAd.rewardListener.onVideoError(error);
        }
    }
}
