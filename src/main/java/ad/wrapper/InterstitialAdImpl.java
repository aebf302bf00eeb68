/*
 * Shows one interstitial ad in an Activity. showInterstitialAd checks, in order, for a live
 * Activity, network connectivity and isAdReady. It then picks a renderer from the creative's
 * template id and hands it an InterstitialRequest carrying the ad data, the Activity and a
 * forwarder back to this object. Each failed step reports the error whether or not a listener is
 * set, notifies the listener if present, and stops. The Activity and network failures are posted
 * through AdDispatcher; the later failures are delivered inline.
 */
package ad.wrapper;

import android.app.Activity;
import android.content.Context;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCInterstitialAd;

import ad.sdk.core.interstitial.CardInterstitialRenderer;
import ad.sdk.core.interstitial.ImageInterstitialRenderer;
import ad.sdk.core.interstitial.InterstitialRenderer;
import ad.sdk.core.interstitial.InterstitialRequest;
import ad.sdk.core.interstitial.VideoInterstitialRenderer;
import ad.sdk.internal.lifecycle.ActivityTracker;
import app.monitor.AdEventReporter;
import ads.creative.proto.AdResponse;
import ads.creative.proto.AdType;
import ads.creative.proto.BidResponse;
import app.webview.AppContextHolder;
import app.webview.NetworkUtils;

/**
 * 插屏广告实现
 * 管理插屏广告的生命周期和渲染
 */
public final class InterstitialAdImpl extends AdBase implements YHCInterstitialAd {
    /**
     * App listener, read at event time by InterstitialAdInteractionForwarder and both error tasks,
     * so replacing or clearing it also affects events already posted.
     */
    public InterstitialAdInteractionListener interstitialListener;
    
    public InterstitialAdImpl(AdResponse adResponse, BidResponse bidResponse) {
        super(adResponse, bidResponse);
        interstitialListener = null;
    }

    /**
     * 清除监听器
     */
    @Override
    public final void destroy() {
        // Only the listener is cleared; the ad data stays, so showInterstitialAd can still run and
        // report, but its callbacks find no listener.
        interstitialListener = null;
    }

    @Override
    public final void setInterstitialAdInteractionListener(
            InterstitialAdInteractionListener listener) {
        // 上报API调用
        AdEventReporter.reportApiCalled("Interstitial setInterstitialAdInteractionListener", null);
        interstitialListener = listener;
    }

    @Override
    public final void showInterstitialAd(Activity activity) {
        // 上报API调用
        AdEventReporter.reportApiCalled("Interstitial showInterstitialAd", null);
        // A null or finishing Activity is replaced with the tracked current Activity; the next
        // check fails only if that one is also null or finishing.
        if (null == activity || activity.isFinishing()) {
            activity = ActivityTracker.getInstance().getCurrentActivity();
        }

        if (null == activity || activity.isFinishing()) {
            adData.reportError(null, "1");
            InterstitialActivityMissingError error = new InterstitialActivityMissingError();
            if (null != interstitialListener) {
                // Posted rather than called inline, so the listener hears of this failure after
                // showInterstitialAd has returned; the callback report goes out immediately.
                AdDispatcher.getInstance().post(new InterstitialActivityErrorTask(this, error));
                AdEventReporter.reportAdCallback(adData, AdType.INSERT, 
                        "onAdShowError");
            }
            AdEventReporter.reportAdShowError(adData, error, AdType.INSERT);
            return;
        }

        Context context = AppContextHolder.getInstance().getContext();
        // Connectivity is judged on the application context held by AppContextHolder.
        if (!NetworkUtils.isNetworkConnected(context)) {
            adData.reportError(null, "7");
            InterstitialNetworkError error = new InterstitialNetworkError();
            if (null != interstitialListener) {
                AdDispatcher.getInstance().post(new InterstitialNetworkErrorTask(this, error));
                AdEventReporter.reportAdCallback(adData, AdType.INSERT,
                        "onAdShowError");
            }
            AdEventReporter.reportAdShowError(adData, error, AdType.INSERT);
            return;
        }

        if (!isAdReady()) {
            adData.reportError(null, "2");
            YHCAdError error = new InterstitialAdExpiredError();
            if (null != interstitialListener) {
                // From this check on, failures reach the listener synchronously, on the caller's
                // thread.
                interstitialListener.onAdShowError(error);
                AdEventReporter.reportAdCallback(adData, AdType.INSERT, 
                        "onAdShowError");
            }
            AdEventReporter.reportAdShowError(adData, error, AdType.INSERT);
            return;
        }

        // The request bundles everything a renderer needs; its listener is a forwarder, so
        // renderer events are reported on their way to the app.
        InterstitialRequest request = new InterstitialRequest();
        request.adData = adData;
        request.activity = activity;
        request.listener = new InterstitialAdInteractionForwarder(this);
        // 按模板类型选择渲染器
        InterstitialRenderer renderer;
        // A missing adData, response, adm or template id leaves renderer null. Otherwise the
        // template id's enum ordinal picks the renderer: 13 builds ImageInterstitialRenderer, 14
        // VideoInterstitialRenderer, 15 CardInterstitialRenderer, and any other ordinal none.
        if (adData != null) {
            AdResponse response = adData.response;
            if (response != null && response.getAdm() != null
                    && adData.response.getAdm().getTemplateId() != null) {
                switch (adData.response.getAdm().getTemplateId().ordinal()) {
                    case 13:
                        renderer = new ImageInterstitialRenderer(request);
                        break;
                    case 14:
                        renderer = new VideoInterstitialRenderer(request);
                        break;
                    case 15:
                        renderer = new CardInterstitialRenderer(request);
                        break;
                    default:
                        renderer = null;
                        break;
                }
            } else {
                renderer = null;
            }
        } else {
            renderer = null;
        }
        // No renderer matched: InterstitialViewBuildError goes out through the same inline path as
        // the readiness failure.
        if (null == renderer) {
            adData.reportError(null, "4");
            YHCAdError error = new InterstitialViewBuildError();
            if (null != interstitialListener) {
                interstitialListener.onAdShowError(error);
                AdEventReporter.reportAdCallback(adData, AdType.INSERT, 
                        "onAdShowError");
            }
            AdEventReporter.reportAdShowError(adData, error, AdType.INSERT);
        } else {
            // All later events, show errors included, come back through the forwarder placed in
            // the request.
            renderer.show();
        }
    }
}
