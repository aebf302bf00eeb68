/*
 * Relays reward video events to the app listener held by RewardVideoAdImpl and reports each one
 * under AdType.REWARD_VIDEO. Each callback reads rewardListener when the event arrives, forwards
 * the event, then reports it. With no listener set, the event is neither forwarded nor reported.
 */
package ad.wrapper;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCRewardVideoAd;

import app.monitor.AdEventReporter;
import ads.creative.proto.AdType;

/**
 * 事件转发器
 * 转发事件到外部监听器并进行埋点上报
 */
public final class RewardAdInteractionForwarder 
        implements YHCRewardVideoAd.RewardAdInteractionListener {
    /**
     * Owning ad; its listener and adData are looked up on every call, not captured when the
     * forwarder is built.
     */
    public final RewardVideoAdImpl rewardAd;
    
    public RewardAdInteractionForwarder(RewardVideoAdImpl rewardAd) {
        this.rewardAd = rewardAd;
    }
    
    @Override
    public final void onAdClose() {
        if (rewardAd.rewardListener != null) {
            rewardAd.rewardListener.onAdClose();
            AdEventReporter.reportAdCallback(rewardAd.adData, AdType.REWARD_VIDEO,
                    "onAdClose");
        }
    }

    @Override
    public final void onAdShow() {
        if (rewardAd.rewardListener != null) {
            rewardAd.rewardListener.onAdShow();
            AdEventReporter.reportAdCallback(rewardAd.adData, AdType.REWARD_VIDEO,
                    "onAdShow");
        }
    }

    @Override
    public final void onAdVideoClick() {
        if (rewardAd.rewardListener != null) {
            rewardAd.rewardListener.onAdVideoClick();
            AdEventReporter.reportAdCallback(rewardAd.adData, AdType.REWARD_VIDEO, 
                    "onAdVideoClick");
        }
    }

    @Override
    public final void onRewardArrived(boolean rewardVerify, int eCPM) {
        if (rewardAd.rewardListener != null) {
            rewardAd.rewardListener.onRewardArrived(rewardVerify, eCPM);
            AdEventReporter.reportAdCallback(rewardAd.adData, AdType.REWARD_VIDEO, 
                    "onRewardArrived");
        }
    }

    @Override
    public final void onVideoComplete() {
        if (rewardAd.rewardListener != null) {
            rewardAd.rewardListener.onVideoComplete();
            AdEventReporter.reportAdCallback(rewardAd.adData, AdType.REWARD_VIDEO, 
                    "onVideoComplete");
        }
    }

    @Override
    public final void onVideoError(YHCAdError error) {
        if (rewardAd.rewardListener != null) {
            rewardAd.rewardListener.onVideoError(error);
            AdEventReporter.reportAdCallback(rewardAd.adData, AdType.REWARD_VIDEO,
                    "onVideoError");
        }
    }
}
