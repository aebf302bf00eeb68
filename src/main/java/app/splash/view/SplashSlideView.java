/*
 * Splash ad variant that asks the user to slide, with an optional click area. findViews keeps the
 * media views and inflates the bottom layout with its slide container, action layout and click
 * area. bindData makes the media views non-clickable and fills the slide container with a sized
 * image or a direction animation plus a text prompt. It then attaches SlideTouchListener to the
 * root view and starts optional timers. SlideAutoCallback and SlideClickCallback use those timers
 * to clear the slide prompt and the click area. onDestroy releases adData and stops every timer
 * and animation.
 */
package app.splash.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.core.template.video.player.VideoView;

import ad.util.AdUtils;
import ads.creative.proto.AdConfig;
import ads.creative.proto.ClickConfig;
import ads.creative.proto.SlideConf;
import ads.creative.proto.SlideDirection;
import app.webview.AppContextHolder;
import app.webview.Countdown;
import app.webview.DensityUtil;
import ad.sdk.core.widget.SlideAnimationView;
import ad.sdk.core.widget.SlideHintView;

public final class SplashSlideView extends SplashAdBase {
    public VideoView videoView;
    public ImageView foregroundImage;
    public ImageView backgroundImage;
    public LinearLayout slideContainer;
    public RelativeLayout actionLayout;
    public FrameLayout clickArea;
    /**
     * Started when the slide config has a positive duration; cancelled by SlideAutoCallback and
     * onDestroy.
     */
    public Countdown slideTimer;
    /**
     * Started when the click config has a positive duration and bindData reaches the timer step;
     * cancelled by SlideClickCallback and onDestroy.
     */
    public Countdown clickTimer;
    public SlideHintView clickHint;
    /**
     * Set by createSlideAnimation; stays null when no listed direction matched.
     */
    public SlideAnimationView slideAnimation;
    public float touchDownX;
    public float touchDownY;

    @Override
    public final void findViews() {
        foregroundImage = rootView.findViewById(R.id.yhcad_splash_foreground);
        backgroundImage = rootView.findViewById(R.id.yhcad_splash_background);
        videoView = rootView.findViewById(R.id.yhcad_splash_video_player);
        FrameLayout bottomContainer = rootView.findViewById(R.id.yhcad_splash_bottom_view);
        // Inflated without a parent, so its root's layout attributes are dropped and addView uses
        // FrameLayout's default params.
        View bottomView = LayoutInflater.from(bottomContainer.getContext()).inflate(
                R.layout.yhcad_s_sk_bottom_v, null);

        slideContainer = bottomView.findViewById(R.id.yhcad_splash_shake_layout);
        actionLayout = bottomView.findViewById(R.id.yhcad_splash_action_native);
        clickArea = bottomView.findViewById(R.id.yhcad_click_area);

        slideContainer.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.VISIBLE);
        bottomContainer.addView(bottomView);
    }

    @Override
    public final void bindData() {
        super.bindData();
        bindSlide:
        if (adData != null) {
            AdConfig adConfig = AdUtils.getAdConfig(adData.adData);
            // With the media views not clickable, their touches pass up to the root view, where
            // the slide touch listener sits.
            foregroundImage.setClickable(false);
            backgroundImage.setClickable(false);
            videoView.setClickable(false);

            // slide
            SlideConf slideConf = adConfig.getSlideConf();
            slideContainer.setOrientation(LinearLayout.VERTICAL);

            View slideView = null;
            String imgUrl = slideConf.getImgUrl();
            // An image replaces the animation only with a URL and both sizes non-zero. For
            // example, width 300 and height 0 still produce the animation.
            if (!TextUtils.isEmpty(imgUrl)) {
                int height = slideConf.getHeight();
                int width = slideConf.getWidth();
                if (height != 0 && width != 0) {
                    ImageView imageView = new ImageView(rootView.getContext());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                    lp.gravity =Gravity.CENTER_HORIZONTAL;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(lp);
                    Glide.with(AppContextHolder.getInstance().getContext())
                            .asDrawable()
                            .load(imgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);
                    slideView = imageView;
                } else {
                    slideView = createSlideAnimation(slideConf);
                }
            } else {
                slideView = createSlideAnimation(slideConf);
            }
            // Null when the direction matched none of the three animated directions; then only the
            // text is added.
            if (slideView != null) {
                slideContainer.addView(slideView);
            }

            String text = slideConf.getText();
            TextView textView = new TextView(rootView.getContext());
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER_HORIZONTAL;
            // The text sits below the slide view in the vertical container, with a 10 dp top
            // margin converted to pixels.
            textParams.topMargin = DensityUtil.dp2px(rootView.getContext(), 10.0F);
            textView.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.yhcad_ff));
            // An empty or missing text falls back to a built-in Chinese prompt.
            if (TextUtils.isEmpty(text)) {
                text = "滑动查看更多";
            }
            textView.setText(text);
            textView.setTextSize(14);
            textView.setLayoutParams(textParams);
            textView.setGravity(Gravity.CENTER);
            slideContainer.addView(textView);

            if (rootView != null) {
                // Slide gestures are detected across the whole root view, using the same slide
                // config.
                rootView.setOnTouchListener(new SlideTouchListener(this, slideConf));
            }

            // 滑动时间
            int duration = slideConf.getDuration();
            // Seconds to milliseconds, so 4 gives 4000 ms. When the timer ends, SlideAutoCallback
            // removes the slide image or animation and the text.
            if (duration > 0) {
                slideTimer = new Countdown(duration * 1000L, new SlideAutoCallback(this));
                slideTimer.start();
            }

            if (adConfig.hasClickConf()) {
                ClickConfig clickConfig = adConfig.getClickConf();
                String clickImgUrl = clickConfig.getImgUrl();
                // A click image must also have both sizes non-zero. A zero size falls back to the
                // hint instead of an animation.
                if (!TextUtils.isEmpty(clickImgUrl)) {
                    int height = clickConfig.getHeight();
                    int width = clickConfig.getWidth();
                    if (width != 0 && height != 0) {
                        if (clickArea != null) {
                            ImageView imageView = new ImageView(rootView.getContext());
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(AppContextHolder.getInstance().getContext())
                                    .asDrawable()
                                    .load(clickImgUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(imageView);
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
                            lp.gravity = Gravity.CENTER;
                            clickArea.addView(imageView, lp);
                        }
                    } else {
                        if (clickArea != null) {
                            clickHint = new SlideHintView(rootView.getContext());
                            clickHint.start();
                            clickArea.addView(clickHint);
                        }
                        // a click image without a size falls back to the hint and gets no click timer
                        break bindSlide;
                    }
                } else {
                    if (clickArea != null) {
                        clickHint = new SlideHintView(rootView.getContext());
                        clickHint.start();
                        clickArea.addView(clickHint);
                    }
                }
                // Reached only with a sized click image or with no click image URL. Seconds are
                // converted as for the slide timer.
                int clickDuration = clickConfig.getDuration();
                if (clickDuration > 0) {
                    clickTimer = new Countdown(clickDuration * 1000L, new SlideClickCallback(this));
                    clickTimer.start();
                }
            }
        }

        // Sits outside the labeled block, so the action layout gets its listener after the break
        // and also when adData is null.
        if (actionLayout != null) {
            actionLayout.setOnClickListener(new ActionLayoutClickListener(this));
        }
    }

    @Override
    public final void onDestroy() {
        // Every cleanup step is null-checked because bindData may not have created that timer,
        // hint or animation.
        if (adData != null) {
            adData.release();
        }
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        if (slideAnimation != null) {
            slideAnimation.stop();
        }
        if (clickTimer != null) {
            clickTimer.cancel();
        }
        if (clickHint != null) {
            clickHint.stop();
        }
    }

    /**
     * Builds a looping animation for one of three directions and stores it in slideAnimation so
     * SlideAutoCallback and onDestroy can stop it. For any other direction it creates nothing and
     * returns the field as it stands, which is null unless an earlier call set it.
     */
    public final SlideAnimationView createSlideAnimation(SlideConf slideConf) {
        SlideDirection direction = slideConf.getDirect();
        if (direction == SlideDirection.SLIDE_ACROSS) {
            slideAnimation = new SlideAnimationView(rootView.getContext());
            slideAnimation.setAnimationCount(-1);
            slideAnimation.setDirection(SlideAnimationView.SLIDE_ACROSS);

        } else if (direction == SlideDirection.SLIDE_UP) {
            slideAnimation = new SlideAnimationView(rootView.getContext());
            slideAnimation.setAnimationCount(-1);
            slideAnimation.setDirection(SlideAnimationView.SLIDE_UP);

        } else if (direction == SlideDirection.SLIDE_LEFT_RIGHT) {
            slideAnimation = new SlideAnimationView(rootView.getContext());
            slideAnimation.setAnimationCount(-1);
            slideAnimation.setDirection(SlideAnimationView.SLIDE_LEFT_RIGHT);
        }
        return slideAnimation;
    }
}
