/*
 * Loader for the four ad formats: splash, reward video, feed and interstitial. Each load call
 * takes an AdSlot and a format-specific listener, which receives either the ready ad object or a
 * YHCAdError.
 */
package com.ixtevo.yhcadsdk.sdk.base.api.ads;

import java.util.List;

public interface YHCAdNative {
    /**
     * 开屏广告
     */
    void loadSplashAd(AdSlot adSlot, SplashAdListener listener);

    interface SplashAdListener {
        /**
         * 加载失败
         */
        void onSplashLoadFail(YHCAdError err);

        /**
         * 加载成功
         *
         * @param ad Ad
         */
        void onSplashLoadSuccess(YHCSplashAd ad);
    }

    /**
     * 视频激励广告
     */
    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    interface RewardVideoAdListener {

        void onRewardVideoLoadSuccess(YHCRewardVideoAd ad);

        void onRewardVideoLoadFail(YHCAdError err);
    }

    /**
     * 信息流广告
     */
    void loadFeedAd(AdSlot adSlot, FeedAdListener listener);

    /**
     * Success delivers a List, so one feed request can yield several ads, each with its own view
     * and listener.
     */
    interface FeedAdListener {
        void onFeedLoadSuccess(List<YHCFeedAd> ads);

        void onFeedLoadFail(YHCAdError err);
    }

    /**
     * Results arrive through InterstitialAdListener, whose ad must be shown with an Activity.
     */
    void loadInterstitialVideoAd(AdSlot adSlot, InterstitialAdListener listener);

    interface InterstitialAdListener {
        void onInterstitialLoadSuccess(YHCInterstitialAd ad);

        void onInterstitialLoadFail(YHCAdError err);
    }


}
