/*
 * Splash ad variant that shows a single action button in the bottom container. findViews inflates
 * the button layout and keeps its root, title and click area. bindData then fills the click area
 * from the ad's click config, using an image when a URL is given and an animated hint otherwise.
 * It also starts an optional timer that clears the area, sets the button text and wires the root's
 * click to adData. onDestroy releases adData and stops whatever bindData started.
 */
package app.splash.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;

import ad.util.AdUtils;
import ads.creative.proto.AdConfig;
import ads.creative.proto.ButtonInfo;
import ads.creative.proto.ClickConfig;
import app.webview.AppContextHolder;
import app.webview.Countdown;
import ad.sdk.core.widget.SlideHintView;

public final class SplashActionView extends SplashAdBase {
    /**
     * Root of the inflated button layout. It gets the click listener in bindData, and
     * ActionViewClickListener passes it to handleClick.
     */
    public RelativeLayout actionRoot;
    /**
     * Holds either the configured click image or the hint; ActionTimerCallback empties it.
     */
    public FrameLayout clickArea;
    /**
     * Created only when the click config has no image URL; stopped by ActionTimerCallback and
     * onDestroy.
     */
    public SlideHintView clickHint;
    /**
     * Created only when the click config has a positive duration.
     */
    public Countdown clickTimer;
    public TextView titleText;

    @Override
    public final void findViews() {
        FrameLayout bottomContainer = rootView.findViewById(R.id.yhcad_splash_bottom_view);
        // Inflated without a parent. The params below (full width, content height, centered) are
        // applied when it is added.
        View bottomView = LayoutInflater.from(bottomContainer.getContext()).inflate(R.layout.yhcad_s_btn_v, null);
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomParams.gravity = Gravity.CENTER;

        actionRoot = bottomView.findViewById(R.id.yhcad_splash_action_native_none);
        titleText = bottomView.findViewById(R.id.yhcad_action_native_none_text);
        clickArea = bottomView.findViewById(R.id.yhcad_click_area);

        actionRoot.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.VISIBLE);
        bottomContainer.addView(bottomView, bottomParams);
    }

    @Override
    public final void bindData() {
        super.bindData();
        if (adData != null) {
            AdConfig adConfig = AdUtils.getAdConfig(adData.adData);
            // Without a click config, no click image, hint or timer is set up.
            if (adConfig.hasClickConf()) {
                ClickConfig clickConfig = adConfig.getClickConf();
                String clickImgUrl = clickConfig.getImgUrl();
                if (!TextUtils.isEmpty(clickImgUrl)) {
                    int height = clickConfig.getHeight();
                    int width = clickConfig.getWidth();
                    // Width and height from the config are used as given, as pixel layout sizes.
                    if (clickArea != null) {
                        ImageView imageView = new ImageView(rootView.getContext());
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Glide loads with the application context and keeps both source and
                        // transformed data in its disk cache.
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
                    // With no image URL, an animated SlideHintView is started and shown instead.
                    if (clickArea != null) {
                        clickHint = new SlideHintView(rootView.getContext());
                        clickHint.start();
                        clickArea.addView(clickHint);
                    }
                }
                // Runs for both the image and the hint case. The duration is in seconds, so 3
                // gives a 3000 ms Countdown. Zero or negative starts no timer. The 1000L keeps the
                // product in long arithmetic.
                int clickDuration = clickConfig.getDuration();
                if (clickDuration > 0) {
                    clickTimer = new Countdown(clickDuration * 1000L, new ActionTimerCallback(this));
                    clickTimer.start();
                }
            }
        }

        if (adData != null) {
            // The title is replaced only by non-empty button text; otherwise the layout's own text
            // stays.
            ButtonInfo buttonInfo = adData.getButtonInfo();
            if (buttonInfo != null) {
                String text = buttonInfo.getText();
                if (!TextUtils.isEmpty(text)) {
                    if (titleText != null) {
                        titleText.setText(text);
                    }
                }
            }
        }

        if (actionRoot != null) {
            actionRoot.setOnClickListener(new ActionViewClickListener(this));
        }
    }

    @Override
    public final void onDestroy() {
        // Releases adData, then stops the hint and cancels the timer when bindData created them.
        adData.release();
        if (clickHint != null) {
            clickHint.stop();
        }
        if (clickTimer != null) {
            clickTimer.cancel();
        }
    }
}
