/*
 * Wraps one feed ad response and turns it into a view on demand. getFeedAdView runs a fixed chain
 * of checks (a usable context, network connectivity, isAdReady), then either reuses a cached view
 * or builds one whose class is chosen by the template type. Each failed check reports the error,
 * notifies the listener if one is set, and returns null. The built view gets a
 * FeedAdInteractionForwarder that reads feedListener at each event, so setFeedInteractionListener
 * works before or after the view exists. destroy releases the view and drops the context, so a
 * later getFeedAdView falls back to the tracked current Activity.
 */
package ad.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCFeedAd;

import ad.sdk.internal.lifecycle.ActivityTracker;
import ad.sdk.core.feed.AppDownloadFeedView;
import ad.sdk.core.feed.BigImageFeedView;
import ad.sdk.core.feed.CardFeedView;
import ad.sdk.core.feed.GroupImageFeedView;
import ad.sdk.core.feed.IconFeedView;
import ad.sdk.core.feed.SingleImageFeedView;
import ad.sdk.core.feed.VideoFeedView;
import app.monitor.AdEventReporter;
import ads.creative.proto.AdResponse;
import ads.creative.proto.AdType;
import ads.creative.proto.BidResponse;
import ad.util.AdUtils;
import ad.sdk.core.view.FeedAdView;
import app.webview.AppContextHolder;
import app.webview.NetworkUtils;

/**
 * 原生广告实现
 * 管理Feed广告的生命周期和交互
 */
public final class FeedAdImpl extends AdBase implements YHCFeedAd {
    /**
     * Cached view, built once by getFeedAdView and returned again on later calls until destroy
     * clears it.
     */
    public FeedAdView adView;
    /**
     * App listener stored by setFeedInteractionListener; FeedAdInteractionForwarder and
     * FeedNetworkErrorTask read it at event time rather than copying it.
     */
    public YHCFeedAd.FeedAdInteractionListener feedListener;
    
    public FeedAdImpl(Context context, AdResponse adResponse, BidResponse bidResponse) {
        super(context, adResponse, bidResponse);
    }
    
    /**
     * 释放资源，解注册监听器
     * 释放视图和上下文的引用
     */
    @Override
    public final void destroy() {
        // Detach the forwarder as well as releasing the view, so the view keeps no reference back
        // to this ad.
        if (null != adView) {
            adView.release();
            adView.setFeedAdInteractionListener(null);
        }
        context = null;
        adView = null;
    }
    
    @Override
    public final View getFeedAdView() {
        // 上报API调用
        AdEventReporter.reportApiCalled("Feed getFeedAdView", null);

        // A null context means none was given or destroy has run; the tracked current Activity is
        // used instead, and the call fails with code 20006 only when that is missing too.
        if (null == context) {
            if (null == ActivityTracker.getInstance().getCurrentActivity()) {
                adData.reportError(null, "1");
                FeedActivityMissingError error = new FeedActivityMissingError();
                // Unlike the network branch below, this failure reaches the listener
                // synchronously, before getFeedAdView returns null.
                if (null != feedListener) {
                    feedListener.onAdShowError(null, error);
                    AdEventReporter.reportAdCallback(adData, AdType.FEED, 
                            "onAdShowError");
                }
                AdEventReporter.reportAdShowError(adData, error, AdType.FEED);
                return null;
            }
            // The fallback Activity is stored in the field, so later calls reuse it instead of
            // looking it up again.
            context = ActivityTracker.getInstance().getCurrentActivity();
        }

        // 网络状态检查
        Context appContext = AppContextHolder.getInstance().getContext();
        // Connectivity is judged on the application context held by AppContextHolder, not on the
        // ad's own context.
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            adData.reportError(null, "7");
            FeedNetworkError error = new FeedNetworkError();
            if (null != feedListener) {
                // Posted through AdDispatcher rather than called inline, so the listener hears of
                // the failure after getFeedAdView has already returned null; the callback report
                // is still sent right away.
                AdDispatcher.getInstance().post(new FeedNetworkErrorTask(this, error));
                AdEventReporter.reportAdCallback(adData, AdType.FEED, 
                        "onAdShowError");
            }
            AdEventReporter.reportAdShowError(adData, error, AdType.FEED);
            return null;
        }

        // isAdReady comes from AdBase; a false result is reported as FeedAdExpiredError.
        if (!isAdReady()) {
            adData.reportError(null, "2");
            YHCAdError error = new FeedAdExpiredError();
            if (null != feedListener) {
                feedListener.onAdShowError(null, error);
                AdEventReporter.reportAdCallback(adData, AdType.FEED, 
                        "onAdShowError");
            }
            AdEventReporter.reportAdShowError(adData, error, AdType.FEED);
            return null;
        }
        // Cached view: remove it from any previous ViewGroup parent so the caller can add it
        // again, then return it without rebuilding or re-registering the forwarder.
        if (null != adView) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            return adView;
        }

        // The template type picks the view class; for example 8 builds a VideoFeedView and 6 an
        // IconFeedView, while 2 or any value outside 1 and 3 through 8 falls to the error branch.
        int templateType = AdUtils.getTemplateType(adResponse);
        if (1 == templateType) {
            adView = new SingleImageFeedView(context, adData);
        } else if (3 == templateType) {
            adView = new GroupImageFeedView(context, adData);
        } else if (8 == templateType) {
            adView = new VideoFeedView(context, adData);
        } else if (4 == templateType) {
            adView = new BigImageFeedView(context, adData);
        } else if (5 == templateType) {
            adView = new AppDownloadFeedView(context, adData);
        } else if (6 == templateType) {
            adView = new IconFeedView(context, adData);
        } else if (7 == templateType) {
            adView = new CardFeedView(context, adData);
        } else {
            // Unknown template: report FeedViewBuildError and leave adView null, so the step below
            // skips the forwarder and the method returns null.
            adData.reportError(null, "4");
            YHCAdError error = new FeedViewBuildError();
            if (null != feedListener) {
                feedListener.onAdShowError(null, error);
                AdEventReporter.reportAdCallback(adData, AdType.FEED, 
                        "onAdShowError");
            }
            AdEventReporter.reportAdShowError(adData, error, AdType.FEED);
        }

        // 上报API调用
        AdEventReporter.reportApiCalled("Feed addFeedInteractionListener", null);

        // The forwarder is attached only to a freshly built view; cached returns keep the one set
        // here.
        if (null != adView) {
            adView.setFeedAdInteractionListener(new FeedAdInteractionForwarder(this));
        }

        return adView;
    }
    
    @Override
    public final void setFeedInteractionListener(YHCFeedAd.FeedAdInteractionListener listener) {
        // 上报API调用
        AdEventReporter.reportApiCalled("Feed setFeedInteractionListener", null);
        // Only stores the reference, yet it takes effect for an existing view too, because the
        // forwarder reads this field on every event.
        this.feedListener = listener;
    }

}
