/*
 * Bridges the feed view's interaction callbacks to the app listener held by FeedAdImpl. Each
 * callback reads feedListener when the event arrives, forwards the event, and only then reports
 * it. With no listener set, the event is dropped and nothing is reported.
 */
package ad.wrapper;

import android.view.View;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCFeedAd;

import app.monitor.AdEventReporter;
import ads.creative.proto.AdType;

/**
 * 事件转发器
 * 转发事件到外部监听器并进行埋点上报
 */
public final class FeedAdInteractionForwarder implements YHCFeedAd.FeedAdInteractionListener {
    /**
     * Owning ad; its feedListener and adData are read on every event, never captured at
     * construction.
     */
    public final FeedAdImpl feedAd;
    
    public FeedAdInteractionForwarder(FeedAdImpl feedAd) {
        this.feedAd = feedAd;
    }
    
    @Override
    public final void onAdClicked(View view) {
        if (feedAd.feedListener != null) {
            feedAd.feedListener.onAdClicked(view);
            AdEventReporter.reportAdCallback(feedAd.adData, AdType.FEED, 
                    "onAdClicked");
        }
    }
    
    @Override
    public final void onAdClose(View view) {
        if (feedAd.feedListener != null) {
            feedAd.feedListener.onAdClose(view);
            AdEventReporter.reportAdCallback(feedAd.adData, AdType.FEED, 
                    "onAdClose");
        }
    }
    
    @Override
    public final void onAdShow(View view) {
        if (feedAd.feedListener != null) {
            feedAd.feedListener.onAdShow(view);
            AdEventReporter.reportAdCallback(feedAd.adData, AdType.FEED, 
                    "onAdShow");
        }
    }
    
    @Override
    public final void onAdShowError(View view, YHCAdError error) {
        if (feedAd.feedListener != null) {
            feedAd.feedListener.onAdShowError(view, error);
            AdEventReporter.reportAdCallback(feedAd.adData, AdType.FEED, 
                    "onAdShowError");
        }
    }
}
