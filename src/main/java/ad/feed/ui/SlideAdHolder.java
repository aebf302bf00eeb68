/*
 * Adds a centered prompt to the feed container. slideView is inflated from its own layout in
 * findViews and holds fixed text plus either a Glide-loaded image of the configured size or an
 * animated SlideHintView. bindData then starts a Countdown whose SlideCountdownListener hides the
 * prompt when time runs out. onPause and onResume stop and restart both the countdown and the hint
 * animation.
 */
package ad.feed.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.core.template.widget.YHCFrameLayout;

import ad.util.AdUtils;
import ad.view.action.AdActionHandler;
import ad.sdk.core.widget.SlideHintView;
import ads.creative.proto.ClickConfig;
import app.webview.AppContextHolder;
import app.webview.Countdown;

/**
 * Click prompt showing either a configured image or an animated hint inside the slide layout, all
 * hidden when the countdown finishes.
 */
public final class SlideAdHolder extends BaseFeedHolder {
    /**
     * Container inside slideView that receives the image or the hint.
     */
    public FrameLayout slideLayout;
    /**
     * Stays null until bindData chooses the hint; the image branch leaves it null, so the pause,
     * resume and finish paths check for it.
     */
    public SlideHintView slideHint;
    public TextView slideDesc;
    public View slideView;
    public YHCFrameLayout feedContainer;
    /**
     * Paused in onPause together with the hint animation; onResume restarts both until it ends.
     */
    public Countdown countdownTimer;

    @Override
    public final void onPause() {
        if (this.countdownTimer != null) {
            // The timer is cancelled and flagged as paused, and the hint animation is stopped
            // along with it.
            this.countdownTimer.cancel();
            this.countdownTimer.paused = true;
        }
        if (this.slideHint != null) {
            this.slideHint.stop();
        }
    }

    @Override
    public final void onResume() {
        // Nothing restarts once remaining reaches 0, so a finished prompt stays hidden and its
        // hint stays stopped.
        if (this.countdownTimer != null && this.countdownTimer.remaining > 0) {
            this.countdownTimer.start();
            if (this.slideHint != null) {
                this.slideHint.start();
            }
        }
    }

    @Override
    public final void bindData() {
        super.bindData();
        AdActionHandler ad = this.adHandler;
        if (ad != null) {
            // The click settings decide the prompt: a nonempty image URL with both sizes nonzero
            // shows the image, and anything else shows the hint.
            ClickConfig clickConf = AdUtils.getAdConfig(ad.adData).getClickConf();
            String url = clickConf.getImgUrl();
            if (!TextUtils.isEmpty(url)) {
                int height = clickConf.getHeight();
                int width = clickConf.getWidth();
                // A zero width or height falls back to the animated hint, and setup continues below.
                if (height == 0 || width == 0) {
                    if (slideLayout != null) {
                        slideHint = new SlideHintView(rootView.getContext());
                        slideHint.start();
                        FrameLayout.LayoutParams slideHintLP =
                                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        slideHintLP.gravity = Gravity.CENTER;
                        slideLayout.addView(slideHint, slideHintLP);
                    }
                } else if (slideLayout != null) {
                    ImageView ivPic = new ImageView(rootView.getContext());
                    ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(AppContextHolder.getInstance().getContext()).asDrawable().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPic);
                    FrameLayout.LayoutParams ivPicLayoutParams =
                            new FrameLayout.LayoutParams(width, height);
                    ivPicLayoutParams.gravity = Gravity.CENTER;
                    slideLayout.addView(ivPic, ivPicLayoutParams);
                }
            } else {
                if (slideLayout != null) {
                    slideHint = new SlideHintView(rootView.getContext());
                    slideHint.start();
                    FrameLayout.LayoutParams slideHintLP =
                            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    slideHintLP.gravity = Gravity.CENTER;
                    slideLayout.addView(slideHint, slideHintLP);
                }
            }
            // The prompt text reads "点击查看更多" in every case.
            slideDesc.setText("点击查看更多");
            FrameLayout.LayoutParams slideViewLP =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            slideViewLP.gravity = Gravity.CENTER;
            // slideView was inflated without a parent, so its root gets these centered
            // wrap-content params only here.
            this.feedContainer.addView(slideView, slideViewLP);
            // The configured duration is in seconds; 10 seconds when none is set
            int duration = clickConf.getDuration();
            if (duration > 0) {
                // A configured 5 becomes 5000 ms; 0 and negative values both take the 10-second
                // branch.
                this.countdownTimer = new Countdown(duration * 1000L, new SlideCountdownListener(this));
                this.countdownTimer.start();
            } else {
                this.countdownTimer = new Countdown(10 * 1000L, new SlideCountdownListener(this));
                this.countdownTimer.start();
            }
        }
    }

    @Override
    public final void findViews() {
        this.feedContainer = rootView.findViewById(R.id.yhcad_feed_container);
        // Inflating with a null parent means the root's own layout attributes are ignored;
        // bindData supplies the params when it adds the view.
        this.slideView = LayoutInflater.from(this.rootView.getContext()).inflate(R.layout.yhcad_f_slide_layout, null);
        this.slideLayout = this.slideView.findViewById(R.id.yhcad_feed_slide_layout);
        this.slideDesc = this.slideView.findViewById(R.id.yhcad_feed_slide_des);
    }
}
