/*
 * Feed ad that is rendered by placing the View from getFeedAdView. Interaction callbacks hand back
 * that view, and the bidding and lifecycle methods come from the two parent interfaces.
 */
package com.ixtevo.yhcadsdk.sdk.base.api.ads;

import android.view.View;

public interface YHCFeedAd extends YHCClientBidding, YHCIBaseAd{
    View getFeedAdView();

    void setFeedInteractionListener(FeedAdInteractionListener listener);

    /**
     * Every callback carries the view it concerns, which lets one listener serve several feed ads.
     */
    interface FeedAdInteractionListener {
        // 广告展示
        void onAdShow(View view);
        // 广告点击
        void onAdClicked(View view);
        // 展示失败
        void onAdShowError(View view, YHCAdError err);
        // 广告关闭
        void onAdClose(View view);
    }
}
