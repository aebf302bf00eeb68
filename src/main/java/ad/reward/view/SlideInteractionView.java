/*
 * Builds the slide-gesture prompt from the ad's SlideConf, in the playing container for type 1 or
 * the end container for any other type. findViews picks and shows the container. bindData adds an
 * image or animated view plus a label, sets a SlideTouchListener on the root view, and starts a
 * countdown when the config has a positive duration. onDestroy cancels that countdown and stops
 * the animation, the same steps RewardPlayerView takes at state 5.
 */
package ad.reward.view;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;

import ad.display.BackPressHandler;
import ads.creative.proto.SlideConf;
import ads.creative.proto.SlideDirection;
import app.webview.AppContextHolder;
import app.webview.Countdown;
import app.webview.DensityUtil;
import ad.sdk.core.widget.SlideAnimationView;
import ad.util.AdUtils;

public final class SlideInteractionView extends RewardViewHolder {
    public SlideInteractionView(int type, BackPressHandler host) {
        super(host);
        this.type = type;
    }
    public float startX;
    public float startY;
    /**
     * 1 selects the playing interaction container; any other value selects the end container.
     */
    public final int type;
    public LinearLayout container;

    /**
     * Created only when the slide duration is positive.
     */
    public Countdown countDown;

    /**
     * Creates an infinitely looping animation view for the three known directions and stores it in
     * slideAnimView. For any other direction the field is left as it was and returned, which is
     * null unless an earlier call set it.
     */
    public final SlideAnimationView createSlideView(SlideConf slide) {
        SlideDirection direct = slide.getDirect();
        if (direct == SlideDirection.SLIDE_ACROSS) {
            slideAnimView = new SlideAnimationView(rootView.getContext());
            slideAnimView.setAnimationCount(ValueAnimator.INFINITE);
            slideAnimView.setDirection(SlideAnimationView.SLIDE_ACROSS);
        } else if (direct == SlideDirection.SLIDE_UP) {
            slideAnimView = new SlideAnimationView(rootView.getContext());
            slideAnimView.setAnimationCount(ValueAnimator.INFINITE);
            slideAnimView.setDirection(SlideAnimationView.SLIDE_UP);
        } else if (direct == SlideDirection.SLIDE_LEFT_RIGHT) {
            slideAnimView = new SlideAnimationView(rootView.getContext());
            slideAnimView.setAnimationCount(ValueAnimator.INFINITE);
            slideAnimView.setDirection(SlideAnimationView.SLIDE_LEFT_RIGHT);
        }
        return slideAnimView;
    }


    /**
     * RewardPlayerView reads this to stop the animation at state 5.
     */
    public SlideAnimationView slideAnimView;


    @Override
    public final void bindData() {
        super.bindData();
        if (rewardAd != null) {
            // Relies on the ad config having slide settings; RewardPlayerView creates this holder
            // only when hasSlideConf is true.
            SlideConf slide = AdUtils.getAdConfig(rewardAd.adData).getSlideConf();
            container.setOrientation(LinearLayout.VERTICAL);
            final ImageView imageView;
            final String imgUrl = slide.getImgUrl();
            View slideView = null;
            if (!TextUtils.isEmpty(imgUrl)) {
                final int height = slide.getHeight();
                final int width = slide.getWidth();
                // The image is used only when there is a URL and both sizes are non-zero. For
                // example, a URL with width 0 falls back to the animation view.
                if (height == 0 || width == 0) {
                    slideView = createSlideView(slide);
                } else {
                    imageView = new ImageView(rootView.getContext());
                    slideView = imageView;
                    // Width and height go to LayoutParams as raw pixel values.
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(layoutParams);
                    Glide.with(AppContextHolder.getInstance().getContext()).asDrawable()
                            .load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);
                }
            } else {
                slideView = createSlideView(slide);
            }
            // slideView is null when the direction matches none of the three handled ones, so
            // nothing is added.
            if (slideView != null) {
                container.addView(slideView);
            }

            final String text = slide.getText();
            TextView textView = new TextView(rootView.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            // 10dp is converted to pixels for the label's top margin.
            layoutParams.topMargin = DensityUtil.dp2px(rootView.getContext(), 10.0F);
            textView.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.yhcad_ff));

            // A default prompt label is used when the config text is empty.
            textView.setText(TextUtils.isEmpty(text) ? "滑动查看更多" : text);
            textView.setTextSize(14f);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            container.addView(textView);


            if (rootView != null) {
                rootView.setOnTouchListener(new SlideTouchListener(this,slide));
            }
            final int duration = slide.getDuration();
            if (duration > 0) {
                // The duration is in seconds. The long cast happens before the multiplication, so
                // 5 becomes 5000 ms without int overflow.
                countDown = new Countdown((long) duration * 1000, new SlideTimerCallback(this));
                countDown.start();
            }
        }

    }

    @Override
    public final void findViews() {
        final int containerId = type == 1 ?
                R.id.yhcad_reward_playing_interaction_container : R.id.yhcad_reward_play_end_interaction_container;
        this.container = rootView.findViewById(containerId);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onReady() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
        }
        if (slideAnimView != null) {
            slideAnimView.stop();
        }
    }
}
