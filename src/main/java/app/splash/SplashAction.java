/*
 * Action handler that turns view and countdown events into reports and app listener calls. Each
 * call is posted through the dispatcher instead of running on the caller's thread. onShow is
 * guarded by an atomic flag, so the show report, show URLs, scheduled delays and countdown start
 * happen at most once per instance. Most callbacks copy the listener into a local before checking
 * and posting, so a release that nulls the field in between does no harm.
 */
package app.splash;

import android.text.TextUtils;
import android.view.View;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCSplashAd;
import com.ixtevo.yhcadsdk.sdk.base.network.NetworkClient;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.sdk.internal.report.ReportCallback;
import ad.view.action.AdActionHandler;
import ad.wrapper.AdDispatcher;
import ad.wrapper.AdShowErrorTask;
import ads.creative.proto.AdType;
import ads.sdk.core.page.SplashLifecycle;
import app.monitor.AdEventReporter;
import app.webview.AdShowChecker;
import app.webview.Countdown;

/**
 * Action handler for the SPLASH slot. App listener events are posted through AdDispatcher.
 */
public final class SplashAction extends AdActionHandler {

    /**
     * Set by the page after construction and cleared by release; every callback skips the app call
     * while it is null.
     */
    public YHCSplashAd.SplashAdInteractionListener listener;
    public final ArrayList<SplashLifecycle> listeners = new ArrayList<>();
    /**
     * Flips to true once in onShow and is never reset here, so a second show on the same instance
     * is ignored.
     */
    public final AtomicBoolean shown = new AtomicBoolean(false);
    /**
     * Assigned by the page and started in onShow; it may be null.
     */
    public Countdown countdown;

    @Override
    public final AdType getAdSlotType() {
        return AdType.SPLASH;
    }

    @Override
    public final void onAdAction() {
        YHCSplashAd.SplashAdInteractionListener appListener = listener;
        if (appListener != null) {
            // The method reference binds the captured listener, so it is still called if release
            // runs before the post executes.
            AdDispatcher.getInstance().post(appListener::onAdClicked);
        }
    }

    public final void onError(YHCAdError error) {
        // The error is reported whether or not a listener exists.
        AdEventReporter.reportAdShowError(adData, error, AdType.SPLASH);
        if (listener != null) {
            AdDispatcher.getInstance().post(new AdShowErrorTask(listener, error));
        }
    }

    /**
     * Runs once, when the material is on screen: show report and callback, show URLs, then the
     * skip countdown.
     */
    public final void onShow(View root) {
        // getAndSet checks and marks in one atomic step across threads.
        if (shown.getAndSet(true)) return;
        AdEventReporter.reportAdLoadedOrShow(adData, AdType.SPLASH);
        YHCSplashAd.SplashAdInteractionListener appListener = listener;
        if (appListener != null) {
            AdDispatcher.getInstance().post(appListener::onAdShow);
        }
        // The same minimum size is used for width and height; the result becomes the flag written
        // into the show URLs.
        boolean isShow = AdShowChecker.getInstance().check(root, getMinShowSize(), getMinShowSize(), getMinShowPercent());
        String showFlag = isShow ? "1" : "0";
        if (adData != null && adData.response != null) {
            for (String showUrl : adData.response.getShowUrlList()) {
                // replaceAll takes a regex, but this tag has no special characters, so every
                // literal occurrence becomes 1 or 0; for example, a=__FF_TAG__ becomes a=1.
                String url = showUrl.replaceAll("__FF_TAG__", showFlag);
                // URLs that are empty after the substitution are skipped.
                if (!TextUtils.isEmpty(url)) {
                    NetworkClient.postProtobuf(url, new ReportCallback(url));
                }
            }
        }
        reportShow(root, isShow);
        scheduleLdDelay();
        scheduleScDelay();
        if (countdown != null) {
            // Countdown.start returns at once if the countdown is already running or has finished.
            countdown.start();
        }
    }

    public final void onShowEnd() {
        YHCSplashAd.SplashAdInteractionListener appListener = listener;
        if (appListener != null) {
            AdDispatcher.getInstance().post(appListener::onAdShowEnd);
        }
    }

    public final void onSkipped() {
        YHCSplashAd.SplashAdInteractionListener appListener = listener;
        if (appListener != null) {
            AdDispatcher.getInstance().post(appListener::onSkippedAd);
        }
    }

    @Override
    public final void release() {
        // Base cleanup runs first, then the listener is dropped so later callbacks do nothing.
        super.release();
        listener = null;
    }
}
