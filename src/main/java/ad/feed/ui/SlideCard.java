/*
 * Shows a feed ad that is opened by swiping across the card. findViews inflates the slide prompt
 * layout. bindData fills it with either the ad's custom image or a looping SlideAnimationView
 * chosen by slide direction, centres it in the container, and installs SlideTouchListener to judge
 * swipes. An optional countdown hides the prompt through SlideTimerCallback. onPause stops the
 * animation and pauses the countdown, and onResume sets the animation direction again and starts
 * the countdown.
 */
package ad.feed.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.core.template.widget.YHCFrameLayout;

import ad.util.AdUtils;
import ads.creative.proto.AdConfig;
import ads.creative.proto.SlideConf;
import ads.creative.proto.SlideDirection;
import app.webview.AppContextHolder;
import app.webview.Countdown;
import ad.sdk.core.widget.SlideAnimationView;

public final class SlideCard extends BaseFeedHolder {
    /**
     * Where the current touch went down, written by SlideTouchListener on ACTION_DOWN and read
     * when the finger lifts.
     */
    public float touchDownY;
    public float touchDownX;
    public View slideView;
    public FrameLayout slideLayout;
    public TextView slideDesc;
    /**
     * Set only by createSlideAnimation; it stays null on a first bind that uses a custom image, so
     * onPause and SlideTimerCallback skip it.
     */
    public SlideAnimationView slideAnimation;
    public Countdown countdownTimer;
    public YHCFrameLayout container;

    public SlideCard() {
    }

    public final SlideAnimationView createSlideAnimation(SlideConf conf) {
        // Direction maps to the view's direction code: SLIDE_ACROSS to 1, SLIDE_UP to 2 and
        // SLIDE_LEFT_RIGHT to 0. onResume repeats this mapping, so the two must change together.
        int index = conf.getDirect().ordinal();
        if (index == SlideDirection.SLIDE_ACROSS.ordinal()) {
            this.slideAnimation = new SlideAnimationView(this.rootView.getContext());
            this.slideAnimation.setAnimationCount(-1);
            this.slideAnimation.setDirection(1);
        } else if (index == SlideDirection.SLIDE_UP.ordinal()) {
            this.slideAnimation = new SlideAnimationView(this.rootView.getContext());
            this.slideAnimation.setAnimationCount(-1);
            this.slideAnimation.setDirection(2);
        } else if (index == SlideDirection.SLIDE_LEFT_RIGHT.ordinal()) {
            this.slideAnimation = new SlideAnimationView(this.rootView.getContext());
            this.slideAnimation.setAnimationCount(-1);
            this.slideAnimation.setDirection(0);
        }

        // Any other direction creates nothing, so the method returns the field's previous value,
        // which is null on a card never bound before.
        return this.slideAnimation;
    }

    @Override
    public final void bindData() {
        super.bindData();
        if (feedAd == null) {
            return;
        }

        SlideConf conf = AdUtils.getAdConfig(feedAd.adData).getSlideConf();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        View view = null;
        // A custom image needs a non-empty URL and a non-zero width and height; otherwise the
        // direction-based animation is used.
        String url = conf.getImgUrl();
        if (!TextUtils.isEmpty(url)) {
            int height = conf.getHeight();
            int width = conf.getWidth();
            if (height != 0 && width != 0) {
                view = new ImageView(this.rootView.getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(layoutParams);
                Glide.with(AppContextHolder.getContext())
                        .asDrawable()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) view);
            } else {
                SlideAnimationView slideAnimation = this.createSlideAnimation(conf);
                if (slideAnimation != null) {
                    view = slideAnimation;
                }
            }
        } else {
            SlideAnimationView slideAnimation = this.createSlideAnimation(conf);
            if (slideAnimation != null) {
                view = slideAnimation;
            }
        }

        if (view != null) {
            // The custom image keeps its own width and height params, while the animation view has
            // none yet and gets wrap-content ones. Either way it is centred horizontally.
            FrameLayout.LayoutParams slideAniParams = view.getLayoutParams() != null
                    ? (FrameLayout.LayoutParams) view.getLayoutParams() : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            slideAniParams.gravity = Gravity.CENTER_HORIZONTAL;
            this.slideLayout.addView(view, slideAniParams);
        }

        String text = conf.getText();
        if (!TextUtils.isEmpty(text)) {
            this.slideDesc.setText(text);
        } else {
            // Fallback prompt used when the settings give no text.
            this.slideDesc.setText("滑动查看更多");
        }

        container.addView(slideView, params);
        if (container != null) {
            // The touch listener goes on the whole container, so a swipe anywhere on the card
            // counts, not only on the prompt.
            container.setOnTouchListener(new SlideTouchListener(SlideCard.this, conf));
        }
        // Duration is in seconds, so 3 gives a 3000 ms countdown, after which SlideTimerCallback
        // hides the prompt. Zero or less starts no countdown.
        int durationSecs = conf.getDuration();
        if (durationSecs > 0) {
            SlideTimerCallback listener = new SlideTimerCallback(this);
            countdownTimer = new Countdown(durationSecs * 1000L , listener);
            countdownTimer.start();
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void findViews() {
        container = rootView.findViewById(R.id.yhcad_feed_container);
        LayoutInflater inflater = LayoutInflater.from(this.rootView.getContext());
        // Inflated without a parent; bindData adds it to the container with centred wrap-content
        // params.
        slideView = inflater.inflate(R.layout.yhcad_f_slide_layout, null);
        slideLayout = slideView
                .findViewById(R.id.yhcad_feed_slide_layout);
        slideDesc = slideView.findViewById(R.id.yhcad_feed_slide_des);
    }

    @Override
    public final void onPause() {
        // onResume restarts the animation and resumes the countdown from the time it had left.
        if (slideAnimation != null) {
            slideAnimation.stop();
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.paused = true;
        }

    }

    @Override
    public final void onResume() {
        if (feedAd != null && slideAnimation != null) {
            AdConfig config = AdUtils.getAdConfig(feedAd.adData);
            // Direction is read again from the ad's config rather than kept from bindData.
            int direction = config.getSlideConf().getDirect().ordinal();
            if (direction == SlideDirection.SLIDE_ACROSS.ordinal()) {
                slideAnimation.setDirection(1);
            } else if (direction == SlideDirection.SLIDE_UP.ordinal()) {
                slideAnimation.setDirection(2);
            } else if (direction == SlideDirection.SLIDE_LEFT_RIGHT.ordinal()) {
                slideAnimation.setDirection(0);
            }
        }
        if (countdownTimer != null) {
            countdownTimer.start();
        }

    }
}
