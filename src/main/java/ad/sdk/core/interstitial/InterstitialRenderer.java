/*
 * show() builds the dialog and the holder chain in a fixed order: the template's content first,
 * then the button and seat holders, then at most one shake or slide holder chosen from the ad
 * config. Binding to views and to the presenter waits for the body's first layout. Only then does
 * the renderer start receiving application lifecycle callbacks. The private dismiss() undoes that
 * setup on both exit paths, close and show error. The dialog and holders fields stay null until
 * show() runs, so the event callbacks assume show() came first.
 */
package ad.sdk.core.interstitial;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCInterstitialAd;

import ad.util.AdUtils;
import ad.view.action.AdViewHolder;
import ads.creative.proto.AdConfig;
import ads.creative.proto.ShakeType;
import ads.interstitial.callback.InterstitialAdPresenter;
import ads.interstitial.view.InterstitialButtonView;
import ads.interstitial.view.SeatAdView;
import ads.interstitial.view.ShakeArrowAdView;
import ads.interstitial.view.ShakePlainAdView;
import ads.interstitial.view.SlideAdView;

/**
 * Shows an interstitial as a NormalDialog holding the template's body layout, bound to a chain of
 * interstitial view holders. The presenter reports to this renderer, which forwards every event to
 * the request's listener and, on close or a show error, dismisses the dialog and tears the holders
 * down. While the dialog shows, the host activity's pause and resume are passed on to the holders.
 */
public abstract class InterstitialRenderer implements YHCInterstitialAd.InterstitialAdInteractionListener,
        Application.ActivityLifecycleCallbacks {
    /**
     * Supplies the ad data, the host activity that owns the dialog and filters lifecycle events,
     * and the listener that every event is forwarded to.
     */
    public final InterstitialRequest request;
    /**
     * Body layout inflated into the dialog's frame; each subclass passes its template's layout.
     */
    public final int layoutId;
    /**
     * dialog and holders are set by show(); dismiss() dereferences both.
     */
    public Dialog dialog;
    public AdViewHolder holders;

    public InterstitialRenderer(InterstitialRequest request, int layoutId) {
        this.request = request;
        this.layoutId = layoutId;
    }

    /**
     * Appends the template's content holders; the button, seat and interaction holders are added
     * by show().
     */
    public abstract void addContent(AdViewHolder holders);

    public void show() {
        // The presenter reports back to this renderer; it reaches the holders only through bindAd,
        // after layout.
        final InterstitialAdPresenter presenter = new InterstitialAdPresenter();
        presenter.adData = request.adData;
        presenter.listener = this;
        dialog = new Dialog(request.activity, R.style.NormalDialog);
        dialog.setContentView(R.layout.yhcad_i_d);
        // Only the close button ends the ad, so its teardown always runs.
        dialog.setCancelable(false);
        final ViewGroup frame = dialog.findViewById(R.id.yhcad_interstitial_dialog);
        // Inflated with attachToRoot false so that the frame's layout params are applied, then
        // added explicitly on the next line.
        final View body = LayoutInflater.from(request.activity).inflate(layoutId, frame, false);
        frame.addView(body);

        holders = new AdViewHolder();
        addContent(holders);
        holders.append(new InterstitialButtonView());
        holders.append(new SeatAdView());
        // Shake and slide share the yhcad_inter_shake container, so at most one of them is added.
        final AdConfig adConfig = AdUtils.getAdConfig(request.adData);
        // A shake config whose type is ST_UNKNOWN counts as absent, so an ad with such a shake
        // config and a slide config gets the slide holder. The arrow variant is chosen when the
        // shake config has an arrow.
        if (adConfig.hasShakeConf() && adConfig.getShakeConf().getType() != ShakeType.ST_UNKNOWN) {
            holders.append(adConfig.getShakeConf().hasArrow() ? new ShakeArrowAdView() : new ShakePlainAdView());
        } else if (adConfig.hasSlideConf()) {
            holders.append(new SlideAdView());
        }
        // Showing first attaches the body so that it gets laid out, which fires the listener
        // registered below.
        dialog.show();
        // Bound once the body is laid out, so that the show check measures its real size.
        body.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so that binding and lifecycle registration happen
                // once, not on every later layout pass.
                body.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                holders.bindView(body);
                holders.bindAd(presenter);
                // From now until the dialog goes, the host's pause and resume reach the holders.
                request.activity.getApplication().registerActivityLifecycleCallbacks(InterstitialRenderer.this);
            }
        });
    }

    private void dismiss() {
        // Unregistered before the teardown so that no pause or resume reaches holders that are
        // already destroyed.
        request.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        dialog.dismiss();
        holders.onDestroy();
    }

    @Override
    public void onAdShow() {
        request.listener.onAdShow();
    }

    @Override
    public void onAdClicked() {
        request.listener.onAdClicked();
    }

    @Override
    public void onAdShowError(YHCAdError err) {
        request.listener.onAdShowError(err);
        // A failed show ends the ad exactly as a close does.
        dismiss();
    }

    /**
     * Forwards first: the holders' teardown releases the presenter, which drops this listener.
     */
    @Override
    public void onAdClose() {
        request.listener.onAdClose();
        dismiss();
    }

    @Override
    public void onVideoComplete() {
        request.listener.onVideoComplete();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The application reports every activity, so only the host activity's pause and resume
        // reach the holders.
        if (activity == request.activity) {
            holders.onPause();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity == request.activity) {
            holders.onResume();
        }
    }

    /**
     * The remaining lifecycle callbacks are required by the interface but have no effect.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
