/*
 * Entry point for loading splash, reward video, interstitial and feed ads. Each load method passes
 * two gates: the global switch from isFireFlyEnabled, then a per-type feature whose state must not
 * be -1. A blocked request fails the caller's listener inline and reports a module intercept; an
 * allowed one wraps the listener in a type-specific loader, hands it to the shared AdLoader and
 * reports the API call with the slot id. If no AdLoader is registered yet, the failure is posted
 * through AdDispatcher instead of delivered inline.
 */
package ad.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixtevo.yhcadsdk.sdk.base.SdkConfig;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.AdSlot;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import ad.callback.FeedFailTask;
import ad.callback.FeedLoader;
import ad.callback.InterstitialFailTask;
import ad.callback.InterstitialLoader;
import ad.callback.RewardFailTask;
import ad.callback.RewardLoader;
import ad.callback.SdkConfigHolder;
import ad.callback.SplashFailTask;
import ad.callback.SplashLoader;
import ad.config.AdConfigSource;
import ad.loader.AdLoader;
import ad.loader.AdLoaderHolder;
import ad.wrapper.AdDispatcher;
import ads.creative.proto.AdType;
import app.abtest.InterceptorConfigFeature;
import app.abtest.RangeFeature;
import app.abtest.CountFeature;
import app.monitor.AdEventReporter;

public final class AdNativeImpl implements YHCAdNative {
    /**
     * Typed as AdConfigSource, but each load method casts it to SdkConfigHolder, so any other
     * implementation throws ClassCastException once a request passes the gates.
     */
    public final AdConfigSource adConfig;
    /**
     * Holds the application context weakly; splash and feed loaders receive whatever get()
     * returns, which is null once the referent is collected.
     */
    public final WeakReference contextRef;

    public AdNativeImpl(Context context, AdConfigSource adConfigSource) {
        this.adConfig = adConfigSource;
        // Storing the application context rather than the caller's context ties the reference to
        // the app's lifetime.
        this.contextRef = new WeakReference(context.getApplicationContext());
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative
    public final void loadSplashAd(AdSlot adSlot, YHCAdNative.SplashAdListener splashAdListener) {
        String slotId;
        // Gate one: with the global switch off nothing is loaded and the intercept is tagged with
        // the "fireFly" name.
        if (!AdDispatcher.getInstance().getInterceptorConfig().isFireFlyEnabled()) {
            Log.d("YHCAdSdk", "#loadSplashAd:FireFly is disabled");
            // The listener is optional; a null one just skips the callback while the intercept
            // report still goes out.
            if (splashAdListener != null) {
                splashAdListener.onSplashLoadFail(new SplashLoadError());
            }
            HashMap hashMap = new HashMap();
            hashMap.put("m_n", "splash");
            hashMap.put("i_n", "fireFly");
            // Each intercept report has the same three keys; only the "m_n" and "i_n" values
            // change between ad types and gates.
            hashMap.put("i_f_i", 1);
            AdEventReporter.reportModuleIntercept(hashMap);
            return;
        }
        InterceptorConfigFeature interceptorConfig = AdDispatcher.getInstance().getInterceptorConfig();
        // The splash feature is created on first use so the state read below cannot hit null; a
        // fresh CountFeature's default state then decides the first call.
        if (interceptorConfig.splash == null) {
            interceptorConfig.splash = new CountFeature();
        }
        // Gate two: a state of -1 blocks splash loading; any other value, for example 0, lets it
        // through.
        if (interceptorConfig.splash.state != -1) {
            Context context = (Context) this.contextRef.get();
            SdkConfigHolder sdkConfigHolder = (SdkConfigHolder) this.adConfig;
            AdLoaderHolder loaderHolder = AdLoaderHolder.getInstance();
            SdkConfig sdkConfig = sdkConfigHolder.config;
            SplashLoader splashLoader = new SplashLoader(context, splashAdListener, adSlot);
            AdLoader adLoader = loaderHolder.loader;
            if (adLoader != null) {
                // Results come back through splashLoader, which was built with the caller's
                // listener, slot and context.
                adLoader.load(sdkConfig, AdType.SPLASH, adSlot, splashLoader);
            } else {
                // No loader available yet: report the failure asynchronously
                SplashLoadError error = new SplashLoadError();
                // Unlike the intercept paths, this failure reaches the listener through
                // splashLoader rather than being called on it directly.
                AdDispatcher.getInstance().post(new SplashFailTask(splashLoader, error));
            }
            HashMap apiParams = new HashMap();
            // adSlot must be non-null here, since getAdSlotId is called without a check; a null or
            // empty id is reported as "".
            if (!TextUtils.isEmpty(adSlot.getAdSlotId())) {
                slotId = adSlot.getAdSlotId();
            } else {
                slotId = "";
            }
            apiParams.put("a_s_id", slotId);
            // The API call is reported for each request that passes both gates, whether or not a
            // loader was available.
            AdEventReporter.reportApiCalled("loadSplashAd", apiParams);
            return;
        }
        if (splashAdListener != null) {
            splashAdListener.onSplashLoadFail(new SplashLoadError());
        }
        HashMap hashMap = new HashMap();
        hashMap.put("m_n", "splash");
        // Here the interceptor name is the module itself, which tells this per-type block apart
        // from the "fireFly" one in reports.
        hashMap.put("i_n", "splash");
        hashMap.put("i_f_i", 1);
        AdEventReporter.reportModuleIntercept(hashMap);
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative
    public final void loadRewardVideoAd(AdSlot adSlot, YHCAdNative.RewardVideoAdListener rewardVideoAdListener) {
        String slotId;
        if (!AdDispatcher.getInstance().getInterceptorConfig().isFireFlyEnabled()) {
            Log.d("YHCAdSdk", "#loadRewardVideoAd:FireFly is disabled");
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onRewardVideoLoadFail(new RewardLoadError());
            }
            HashMap hashMap = new HashMap();
            hashMap.put("m_n", "reward");
            hashMap.put("i_n", "fireFly");
            hashMap.put("i_f_i", 1);
            AdEventReporter.reportModuleIntercept(hashMap);
            return;
        }
        InterceptorConfigFeature interceptorConfig = AdDispatcher.getInstance().getInterceptorConfig();
        // Same lazy creation as splash, but with a RangeFeature as the default.
        if (interceptorConfig.reward == null) {
            interceptorConfig.reward = new RangeFeature();
        }
        if (interceptorConfig.reward.state != -1) {
            SdkConfigHolder sdkConfigHolder = (SdkConfigHolder) this.adConfig;
            AdLoaderHolder loaderHolder = AdLoaderHolder.getInstance();
            SdkConfig sdkConfig = sdkConfigHolder.config;
            // No context is passed for reward ads, unlike splash and feed.
            RewardLoader rewardLoader = new RewardLoader(adSlot, rewardVideoAdListener);
            AdLoader adLoader = loaderHolder.loader;
            if (adLoader != null) {
                adLoader.load(sdkConfig, AdType.REWARD_VIDEO, adSlot, rewardLoader);
            } else {
                // No loader available yet: report the failure asynchronously
                RewardLoadError error = new RewardLoadError();
                // The posted task pairs the error with rewardLoader, so the caller's listener
                // hears of it through the same wrapper as a real load.
                AdDispatcher.getInstance().post(new RewardFailTask(rewardLoader, error));
            }
            HashMap apiParams = new HashMap();
            if (!TextUtils.isEmpty(adSlot.getAdSlotId())) {
                slotId = adSlot.getAdSlotId();
            } else {
                slotId = "";
            }
            apiParams.put("a_s_id", slotId);
            AdEventReporter.reportApiCalled("loadRewardVideoAd", apiParams);
            return;
        }
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onRewardVideoLoadFail(new RewardLoadError());
        }
        HashMap hashMap = new HashMap();
        hashMap.put("m_n", "reward");
        hashMap.put("i_n", "reward");
        hashMap.put("i_f_i", 1);
        AdEventReporter.reportModuleIntercept(hashMap);
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative
    public final void loadInterstitialVideoAd(AdSlot adSlot, YHCAdNative.InterstitialAdListener interstitialAdListener) {
        String slotId;
        if (!AdDispatcher.getInstance().getInterceptorConfig().isFireFlyEnabled()) {
            Log.d("YHCAdSdk", "#loadInterstitialVideoAd:FireFly is disabled");
            if (interstitialAdListener != null) {
                interstitialAdListener.onInterstitialLoadFail(new InterstitialLoadError());
            }
            HashMap hashMap = new HashMap();
            hashMap.put("m_n", "inter");
            hashMap.put("i_n", "fireFly");
            hashMap.put("i_f_i", 1);
            AdEventReporter.reportModuleIntercept(hashMap);
            return;
        }
        // Interstitial and feed read their feature through a getter rather than the lazy field
        // setup used above.
        if (AdDispatcher.getInstance().getInterceptorConfig().getInter().state != -1) {
            SdkConfigHolder sdkConfigHolder = (SdkConfigHolder) this.adConfig;
            AdLoaderHolder loaderHolder = AdLoaderHolder.getInstance();
            SdkConfig sdkConfig = sdkConfigHolder.config;
            InterstitialLoader interstitialLoader = new InterstitialLoader(adSlot, interstitialAdListener);
            AdLoader adLoader = loaderHolder.loader;
            if (adLoader != null) {
                // Interstitial requests are typed as AdType.INSERT for the loader.
                adLoader.load(sdkConfig, AdType.INSERT, adSlot, interstitialLoader);
            } else {
                // No loader available yet: report the failure asynchronously
                InterstitialLoadError error = new InterstitialLoadError();
                AdDispatcher.getInstance().post(new InterstitialFailTask(interstitialLoader, error));
            }
            HashMap apiParams = new HashMap();
            if (!TextUtils.isEmpty(adSlot.getAdSlotId())) {
                slotId = adSlot.getAdSlotId();
            } else {
                slotId = "";
            }
            apiParams.put("a_s_id", slotId);
            // reportApiCalled is named after the method called, so each ad type has its own event
            // name.
            AdEventReporter.reportApiCalled("loadInterstitialVideoAd", apiParams);
            return;
        }
        if (interstitialAdListener != null) {
            interstitialAdListener.onInterstitialLoadFail(new InterstitialLoadError());
        }
        HashMap hashMap = new HashMap();
        hashMap.put("m_n", "inter");
        hashMap.put("i_n", "inter");
        hashMap.put("i_f_i", 1);
        AdEventReporter.reportModuleIntercept(hashMap);
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative
    public final void loadFeedAd(AdSlot adSlot, YHCAdNative.FeedAdListener feedAdListener) {
        String slotId;
        if (!AdDispatcher.getInstance().getInterceptorConfig().isFireFlyEnabled()) {
            Log.d("YHCAdSdk", "#loadFeedAd:FireFly is disabled");
            if (feedAdListener != null) {
                feedAdListener.onFeedLoadFail(new FeedLoadError());
            }
            HashMap hashMap = new HashMap();
            hashMap.put("m_n", "feed");
            hashMap.put("i_n", "fireFly");
            hashMap.put("i_f_i", 1);
            AdEventReporter.reportModuleIntercept(hashMap);
            return;
        }
        // Same per-type gate as the other ad types, read through getFeed().
        if (AdDispatcher.getInstance().getInterceptorConfig().getFeed().state != -1) {
            Context context = (Context) this.contextRef.get();
            SdkConfigHolder sdkConfigHolder = (SdkConfigHolder) this.adConfig;
            AdLoaderHolder loaderHolder = AdLoaderHolder.getInstance();
            SdkConfig sdkConfig = sdkConfigHolder.config;
            // Feed, like splash, receives the weakly held context, which can be null.
            FeedLoader feedLoader = new FeedLoader(context, feedAdListener, adSlot);
            AdLoader adLoader = loaderHolder.loader;
            if (adLoader != null) {
                adLoader.load(sdkConfig, AdType.FEED, adSlot, feedLoader);
            } else {
                // No loader available yet: report the failure asynchronously
                FeedLoadError error = new FeedLoadError();
                AdDispatcher.getInstance().post(new FeedFailTask(feedLoader, error));
            }
            HashMap apiParams = new HashMap();
            if (!TextUtils.isEmpty(adSlot.getAdSlotId())) {
                slotId = adSlot.getAdSlotId();
            } else {
                slotId = "";
            }
            apiParams.put("a_s_id", slotId);
            AdEventReporter.reportApiCalled("loadFeedAd", apiParams);
            return;
        }
        // Blocked feed requests fail with FeedLoadError, code 30000, before the intercept report
        // is sent.
        if (feedAdListener != null) {
            feedAdListener.onFeedLoadFail(new FeedLoadError());
        }
        HashMap hashMap = new HashMap();
        hashMap.put("m_n", "feed");
        hashMap.put("i_n", "feed");
        hashMap.put("i_f_i", 1);
        AdEventReporter.reportModuleIntercept(hashMap);
    }
}
