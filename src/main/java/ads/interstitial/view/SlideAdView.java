/*
 * Slide-to-open hint for an interstitial, built at bind time from the ad's slide config. bindData
 * stacks an image or a direction animation above a text line in the container, attaches slide
 * touch listeners to the root and the container, and starts a countdown when the config gives a
 * duration. createSlideAnimation keeps the animation in a field so onDestroy can stop it, along
 * with the timer, after releasing the presenter.
 */
package ads.interstitial.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;

import ad.sdk.core.widget.SlideAnimationView;
import ad.util.AdUtils;
import ads.creative.proto.AdConfig;
import ads.creative.proto.SlideConf;
import ads.creative.proto.SlideDirection;
import app.webview.AppContextHolder;
import app.webview.Countdown;
import app.webview.DensityUtil;

public final class SlideAdView extends AdViewBase {

    public float touchStartY;          // 记录触摸时的Y坐标
    public float touchStartX;          // 记录触摸时的X坐标
    public LinearLayout slideContainer;
    /**
     * Set by createSlideAnimation; onDestroy stops it.
     */
    public SlideAnimationView slideAnimation;
    /**
     * Created only when the config duration is positive; onDestroy cancels it.
     */
    public Countdown countdownTimer;

    @Override
    public final void findViews() {
        // The container is always shown; bindData fills it from the slide config.
        slideContainer = rootView.findViewById(R.id.yhcad_inter_shake);
        slideContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void bindData() {
        super.bindData();
        // Without a presenter nothing is added, and the container shown by findViews stays empty.
        if (adPresenter != null) {
            final AdConfig adConfig = AdUtils.getAdConfig(this.adPresenter.adData);
            final SlideConf slideConf = adConfig.getSlideConf();

            // 图片/文案区域
            slideContainer.setOrientation(LinearLayout.VERTICAL);

            // 图片区域：普通图片或动画，都作为View添加到容器里
            View imgAnimView = null;
            final String picUrl = slideConf.getImgUrl();

            // 普通图片
            if (!TextUtils.isEmpty(picUrl)) {
                final int slideHeight = slideConf.getHeight();
                final int slideWidth = slideConf.getWidth();
                // Both sizes must be nonzero for a static image. Example: an image URL with width
                // 0 falls back to the direction animation, and the URL is not loaded.
                if (slideHeight != 0 && slideWidth != 0) {
                    // 创建图片显示
                    final ImageView staticImageView = new ImageView(this.rootView.getContext());
                    imgAnimView = staticImageView;

                    // 限制img资源的宽高
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(slideWidth, slideHeight);
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                    // CENTER_CROP fills the fixed box, cropping any image whose aspect ratio
                    // differs.
                    staticImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    imgAnimView.setLayoutParams(layoutParams);

                    // 加载普通图片
                    AppContextHolder.getInstance();
                    Glide.with(AppContextHolder.getContext())
                            .asDrawable()
                            .load(picUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(staticImageView);
                }
                // 动画图片
                else {
                    imgAnimView = createSlideAnimation(slideConf);
                }
            } else {
                // 动画图片
                imgAnimView = createSlideAnimation(slideConf);
            }

            // Null when the direction matches none of the three handled values on a fresh view;
            // then no image area is added and only the text shows.
            if (imgAnimView != null) {
                slideContainer.addView(imgAnimView);
            }

            // 文案
            String text = slideConf.getText();
            // The text always goes below the image area, since it is added to the vertical
            // container last.
            final TextView textView = new TextView(this.rootView.getContext());
            final LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER_HORIZONTAL;
            // A 10 dp gap, converted to pixels, separates the text from the image area.
            textParams.topMargin = DensityUtil.dp2px(this.rootView.getContext(), 10.0F);
            AppContextHolder.getInstance();
            textView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.yhcad_ff));
            // An empty config text falls back to a fixed default hint.
            textView.setText(TextUtils.isEmpty(text) ? "滑动查看更多" : text);
            textView.setTextSize(14.0F);
            textView.setLayoutParams(textParams);
            textView.setGravity(Gravity.CENTER);
            slideContainer.addView(textView);

            // 给根视图添加滑动触摸监听
            if (this.rootView != null) {
                // Touches are tracked on the whole root view, and on the slide container, which
                // lies over the clickable views, so that a swipe that starts on the hint is a slide.
                this.rootView.setOnTouchListener(new SlideTouchListener(this, slideConf));
                // Each view gets its own listener instance built from the same slide config.
                slideContainer.setOnTouchListener(new SlideTouchListener(this, slideConf));
            }

            // 滑动倒计时
            int duration = slideConf.getDuration();
            // Duration is in seconds; example: 3 becomes a 3000 ms countdown, while zero or a
            // negative value starts no timer.
            if (duration > 0) {
                this.countdownTimer = new Countdown(duration * 1000L,
                        new SlideTimerListener(this));
                this.countdownTimer.start();
            }
        }

    }

    @Override
    public final void onStop() {
    }

    /**
     * 根据滑动方向创建动画视图
     */
    public final SlideAnimationView createSlideAnimation(final SlideConf slideConf) {
        // Each handled direction builds a new view with the same animation count and its own
        // direction value.
        final SlideDirection direction = slideConf.getDirect();
        if (direction == SlideDirection.SLIDE_ACROSS) {
            this.slideAnimation = new SlideAnimationView(this.rootView.getContext());
            this.slideAnimation.setAnimationCount(-1);
            this.slideAnimation.setDirection(1);
        } else if (direction == SlideDirection.SLIDE_UP) {
            this.slideAnimation = new SlideAnimationView(this.rootView.getContext());
            this.slideAnimation.setAnimationCount(-1);
            this.slideAnimation.setDirection(2);
        } else if (direction == SlideDirection.SLIDE_LEFT_RIGHT) {
            this.slideAnimation = new SlideAnimationView(this.rootView.getContext());
            this.slideAnimation.setAnimationCount(-1);
            this.slideAnimation.setDirection(0);
        }
        // Returns the field, so an unmatched direction gives back whatever it already held, which
        // is null on a first call.
        return this.slideAnimation;
    }

    @Override
    public final void onDestroy() {
        // The presenter is released first; then the timer and animation are stopped so they do not
        // outlive the view.
        if (this.adPresenter != null) {
            this.adPresenter.release();
        }
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }

        if (this.slideAnimation != null) {
            this.slideAnimation.stop();
        }

    }

}
