/*
 * The constructor assembles the holder chain (caller parts, then the seat logo, then the
 * config-driven hint holders) and binds it to the inflated views at once. Ad binding waits for a
 * non-null listener and happens once until release(). Attach and becoming visible post this view
 * as a Runnable that resumes the holders and reports the exposure. Detach and hiding pause them.
 * release() cancels any pending post, unbinds, and tears down the holders and the FeedAd.
 */
package ad.sdk.core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCFeedAd;
import com.ixtevo.yhcadsdk.sdk.core.template.widget.YHCFrameLayout;

import ad.data.AdData;
import ad.feed.ui.SeatLogoHolder;
import ad.feed.ui.ShakeCard;
import ad.feed.ui.SlideAdHolder;
import ad.feed.ui.SlideCard;
import ad.util.AdUtils;
import ad.view.action.AdViewHolder;
import ads.creative.proto.AdConfig;
import app.feed.callback.FeedAd;

/**
 * Feed ad view: inflates the template layout into itself and drives the template's holders.
 * The ad is bound once the interaction listener is set, so show callbacks made while binding reach
 * it. Shake, slide and click hints go on the media container only when it is a YHCFrameLayout.
 */
public class FeedAdView extends FrameLayout implements Runnable {
    public final FeedAd feedAd;
    public final AdViewHolder holders = new AdViewHolder();
    /**
     * Guards all lifecycle forwarding; set by the first non-null listener and cleared by
     * release().
     */
    public boolean bound;

    public FeedAdView(Context context, AdData adData, int layoutId, AdViewHolder... parts) {
        super(context);
        feedAd = new FeedAd();
        feedAd.adData = adData;
        LayoutInflater.from(context).inflate(layoutId, this, true);
        // Caller-supplied holders come first in the chain, in argument order.
        for (AdViewHolder part : parts) {
            holders.append(part);
        }
        holders.append(new SeatLogoHolder());
        if (findViewById(R.id.yhcad_feed_container) instanceof YHCFrameLayout) {
            AdConfig config = AdUtils.getAdConfig(adData);
            // Each config is checked on its own, so an ad with slide, shake and click configs gets
            // all three holders.
            if (config.hasSlideConf()) {
                holders.append(new SlideCard());
            }
            if (config.hasShakeConf()) {
                holders.append(new ShakeCard());
            }
            if (config.hasClickConf()) {
                holders.append(new SlideAdHolder());
            }
        }
        holders.bindView(this);
    }

    public void setFeedAdInteractionListener(YHCFeedAd.FeedAdInteractionListener listener) {
        feedAd.listener = listener;
        // Later listener changes only replace feedAd.listener; bindAd is not repeated.
        if (!bound && listener != null) {
            bound = true;
            holders.bindAd(feedAd);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume and exposure wait for layout, so the visibility check sees the laid-out view.
        if (bound) {
            // Removing before posting keeps at most one pending run of this Runnable.
            removeCallbacks(this);
            post(this);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Visibility changes before binding or before attach are ignored; onAttachedToWindow makes
        // the first post.
        if (!bound || !isAttachedToWindow()) {
            return;
        }
        removeCallbacks(this);
        if (visibility == VISIBLE) {
            post(this);
        } else {
            // Hiding also cancels a pending run, so a quick show-then-hide reports no exposure.
            holders.onPause();
        }
    }

    @Override
    public void run() {
        holders.onResume();
        // Runs on each attach and on each return to VISIBLE, so onAdShown can be called more than
        // once for one view.
        holders.onAdShown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bound) {
            holders.onPause();
        }
    }

    public void release() {
        removeCallbacks(this);
        // Cleared before the teardown so that later window events are ignored.
        bound = false;
        holders.onDestroy();
        feedAd.release();
    }
}
