/*
 * Builds the splash view in a fixed order. It reports the API call, makes sure a context exists,
 * checks the network and ad readiness, then inflates the layout and wires the action, session and
 * countdown. Each failed check reports an error code, posts the error and returns null. The holder
 * chain is chosen from the ad: image or video, then shake, slide or action view, a logo, and app
 * info for downloads. destroy null-checks both fields, so it can follow a failed build.
 */
package app.splash.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCSplashAd;
import com.ixtevo.yhcadsdk.sdk.core.template.page.widget.countdown.YHCCountdownView;

import ad.countdown.CountdownTimerListener;
import ad.data.AdData;
import ad.sdk.internal.lifecycle.ActivityTracker;
import ad.splash.SplashCountdownHandler;
import ad.util.AdUtils;
import ad.view.action.AdViewHolder;
import ad.wrapper.ActivityMissingError;
import ad.wrapper.AdBase;
import ad.wrapper.AdDispatcher;
import ad.wrapper.AdShowErrorTask;
import ad.wrapper.ExpiredAdError;
import ad.wrapper.NetworkDisconnectedError;
import ads.creative.proto.ActionType;
import ads.creative.proto.AdConfig;
import ads.creative.proto.AdType;
import app.monitor.AdEventReporter;
import app.splash.SplashAction;
import app.webview.AppContextHolder;
import app.webview.Countdown;
import app.webview.NetworkUtils;

/**
 * The splash page behind SplashAdImpl.getSplashView: checks, then yhcad_s_layout with the holders
 * that fit the ad and the skip countdown.
 */
public final class SplashPage {
    /**
     * How long the splash shows before onAdShowEnd; no ad field carries it.
     */
    public static final long SHOW_MILLIS = 5000L;

    /**
     * Created anew by each successful getSplashView; destroy reads its countdown.
     */
    public SplashAction action;
    public AdViewHolder chain;

    public final View getSplashView(AdBase ad, YHCSplashAd.SplashAdInteractionListener listener) {
        AdEventReporter.reportApiCalled("Splash getSplashView", null);
        AdData adData = ad.adData;
        // Without a context the current activity is borrowed and stored on the ad, so later calls
        // reuse it.
        if (ad.context == null) {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (activity == null) {
                // Each check passes its own code string: 1 here, 7 for no network and 2 for an ad
                // that is not ready.
                adData.reportError(null, "1");
                postError(adData, listener, new ActivityMissingError());
                return null;
            }
            ad.context = activity;
        }
        // Reads the holder's context, which stays null until AppContextHolder.init has run.
        if (!NetworkUtils.isNetworkConnected(AppContextHolder.getInstance().getContext())) {
            adData.reportError(null, "7");
            postError(adData, listener, new NetworkDisconnectedError());
            return null;
        }
        if (!ad.isAdReady()) {
            adData.reportError(null, "2");
            postError(adData, listener, new ExpiredAdError());
            return null;
        }

        // Inflated with no parent, so the caller attaches the returned view.
        View root = LayoutInflater.from(ad.context).inflate(R.layout.yhcad_s_layout, null);
        action = new SplashAction();
        action.adData = adData;
        action.listener = listener;

        // The countdown starts when the material is shown (SplashAction.onShow).
        YHCCountdownView countdownView = root.findViewById(R.id.yhcad_splash_skip_right_view);
        // The session relays ticks to the view's timer listener, and it maps finish and close to
        // the action's show-end and skip callbacks.
        SplashSession session = new SplashSession(action, new CountdownTimerListener(countdownView));
        session.adResponse = adData.response;
        SplashCountdownHandler.Page page = new SplashCountdownHandler.Page();
        page.adSession = session;
        countdownView.setCountDownListener(new SplashCountdownHandler(page));
        // The same Countdown goes to the view and to the action, so onShow starts the timer the
        // view shows.
        countdownView.countdownHelper = action.countdown = new Countdown(SHOW_MILLIS, session);

        // The content holder goes first: the slide holder un-clicks the views it makes clickable.
        chain = new AdViewHolder();
        // An empty video URL means image material.
        if (TextUtils.isEmpty(AdUtils.getVideoUrl(adData))) {
            chain.append(new ImageAdView());
        } else {
            chain.append(new SplashVideoView());
        }
        AdConfig config = AdUtils.getAdConfig(adData);
        // Shake takes priority over slide; with neither, a plain action view is used.
        if (config.hasShakeConf()) {
            chain.append(new ShakeAdView());
        } else if (config.hasSlideConf()) {
            chain.append(new SplashSlideView());
        } else {
            chain.append(new SplashActionView());
        }
        chain.append(new LogoAdView());
        // App info is added only for download-type ads.
        if (AdUtils.getAdType(adData) == ActionType.AT_DOWNLOAD.getNumber()) {
            chain.append(new AppInfoView());
        }
        // The holders receive the inflated root first, then the action, in chain order.
        chain.bindView(root);
        chain.bindAd(action);
        return root;
    }

    public final void destroy() {
        if (action != null && action.countdown != null) {
            // Cancelling stops the ticks, so neither onFinish nor onAdShowEnd fires after destroy.
            action.countdown.cancel();
        }
        if (chain != null) {
            chain.onDestroy();
            // Nulling the chain makes a second destroy skip the teardown.
            chain = null;
        }
    }

    private static void postError(AdData adData, YHCSplashAd.SplashAdInteractionListener listener, YHCAdError error) {
        // The callback report is made only when a listener gets the error; the show-error report
        // always runs.
        if (listener != null) {
            AdDispatcher.getInstance().post(new AdShowErrorTask(listener, error));
            AdEventReporter.reportAdCallback(adData, AdType.SPLASH, "onAdShowError");
        }
        AdEventReporter.reportAdShowError(adData, error, AdType.SPLASH);
    }
}
