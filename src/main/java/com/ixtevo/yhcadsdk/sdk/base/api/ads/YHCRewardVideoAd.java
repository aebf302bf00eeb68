/*
 * Reward video ad. Set the interaction listener, then show it with an Activity. Bidding and
 * lifecycle methods come from the parent interfaces.
 */
package com.ixtevo.yhcadsdk.sdk.base.api.ads;

import android.app.Activity;

public interface YHCRewardVideoAd extends YHCClientBidding,YHCIBaseAd{

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    /**
     * Reward status comes through onRewardArrived as a validity flag plus an int type, separately
     * from onVideoComplete and onAdClose.
     */
    interface RewardAdInteractionListener {
        // 广告展示
        void onAdShow();
        // 广告点击
        void onAdVideoClick();
        // 广告关闭
        void onAdClose();

        void onVideoError(YHCAdError err);

        // 是否达到奖励
        void onRewardArrived(boolean isRewardValid, int rewardType);

        void onVideoComplete();
    }
}
