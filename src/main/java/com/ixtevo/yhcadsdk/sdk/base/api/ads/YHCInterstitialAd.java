/*
 * Interstitial ad. Set the interaction listener, then call showInterstitialAd with an Activity to
 * display it. Bidding and lifecycle methods come from the parent interfaces.
 */
package com.ixtevo.yhcadsdk.sdk.base.api.ads;

import android.app.Activity;

public interface YHCInterstitialAd extends YHCClientBidding, YHCIBaseAd{

    void setInterstitialAdInteractionListener(InterstitialAdInteractionListener listener);

    void showInterstitialAd(Activity activity);

    /**
     * onVideoComplete is separate from onAdClose, so playback ending and dismissal are reported on
     * their own.
     */
    interface InterstitialAdInteractionListener {
        // 广告展示
        void onAdShow();
        // 广告点击
        void onAdClicked();
        // 展示失败
        void onAdShowError(YHCAdError err);

        // 广告关闭
        void onAdClose();

        // 播放完成
        void onVideoComplete();
    }
}
