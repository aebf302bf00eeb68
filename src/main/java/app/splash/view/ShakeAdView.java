/*
 * Builds the shake or rotate interaction area at the bottom of the splash and turns device motion
 * into ad clicks. findViews inflates the bottom layout; bindData then reads the shake, click and
 * button settings, adds hint views, starts a threshold or rotation sensor animator with this
 * object as callback, and starts countdowns that clear the shake and click areas. Each motion
 * event calls handleClick and counts toward maxJump, after which stopAll halts animations, sensors
 * and the shake countdown. onPause and onResume toggle the sensors' enabled flags, and onDestroy
 * releases the ad and stops everything.
 */
package app.splash.view;

import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;

import ad.view.callback.Clickable;
import ad.view.callback.Exposable;
import app.metrics.counter.Counter;
import app.metrics.counter.CounterGroup;
import ads.creative.proto.AdConfig;
import ads.creative.proto.ButtonInfo;
import ads.creative.proto.ClickConfig;
import ads.creative.proto.ImageInfo;
import ads.creative.proto.RotateDegree;
import ads.creative.proto.ShakeConf;
import ads.creative.proto.ShakeType;
import ad.sdk.core.sensor.AnimatorPool;
import ad.sdk.core.sensor.RotateAnimator;
import ad.sdk.core.sensor.ThresholdAnimator;
import ad.util.AdUtils;
import app.webview.AppContextHolder;
import app.webview.Countdown;
import app.webview.DensityUtil;
import ad.sdk.core.widget.ArrowHintView;
import ad.sdk.core.widget.ProgressHintView;
import ad.sdk.core.widget.SlideHintView;

/**
 * 摇一摇样式
 */
public final class ShakeAdView extends SplashAdBase implements Exposable, Clickable {

    /**
     * Counts down the shake config duration; when it ends, ShakeClearCallback empties
     * shakeContainer.
     */
    public Countdown shakeTimer;
    /**
     * Set only when the shake type is ST_ROTATE; otherwise shakeSensor is created instead, so one
     * bind creates at most one of the two.
     */
    public RotateAnimator rotateSensor;
    public ThresholdAnimator shakeSensor;
    public LinearLayout shakeContainer;
    public RelativeLayout actionLayout;
    /**
     * Holds only the animated default arrow; a configured arrow image is a plain ImageView kept in
     * a local variable, so stopAll has nothing to stop for it.
     */
    public ArrowHintView arrowView;
    /**
     * Holds only the animated default shake hint; a configured shake image is a plain ImageView
     * and is never stored here.
     */
    public ProgressHintView shakeImageView;
    public TextView shakeText;
    public FrameLayout clickArea;
    /**
     * Slide hint shown in clickArea when no usable click image is configured; it is stopped by
     * ClickClearCallback or onDestroy.
     */
    public SlideHintView clickHintView;
    public TextView actionText;
    /**
     * Counts down the click config duration; when it ends, ClickClearCallback empties clickArea.
     */
    public Countdown clickTimer;
    /**
     * Number of motion events acted on before stopAll runs; it stays 2 unless the shake config
     * sets a value.
     */
    public int maxJump = 2;
    /**
     * Motion events handled so far; this class never resets it.
     */
    public int shakeCount = 0;

    @Override
    public final void onRotate() {
        adData.handleClick("", "", true, "", rootView);

        shakeCount++;
        if (shakeCount >= maxJump) {
            stopAll();
        }
    }

    @Override
    public final void onShake() {
        adData.handleClick("", "", true, "", rootView);

        shakeCount++;
        if (shakeCount >= maxJump) {
            stopAll();
        }
    }

    @Override
    public final void bindData() {
        super.bindData();
        // Everything in this block needs adData; without it, only the action layout listener below
        // is set.
        if (adData != null) {
            AdConfig adConfig = AdUtils.getAdConfig(adData.adData);
            if (adConfig != null) {
                ShakeConf shakeConf = adConfig.getShakeConf();
                if (shakeConf != null) {
                    // hasMaxJump tells an unset field apart from a set one, so only an explicit
                    // value replaces the default of 2.
                    if (shakeConf.hasMaxJump()) {
                        maxJump = shakeConf.getMaxJump();
                    }
                    ShakeType shakeType = shakeConf.getType();
                    // ST_UNKNOWN skips the whole shake area: no hint views, no sensor and no shake
                    // countdown.
                    if (shakeType != ShakeType.ST_UNKNOWN) {
                        // Relies on findViews having set shakeContainer; children are added below
                        // in this order, top to bottom: arrow, shake image, text.
                        shakeContainer.setOrientation(LinearLayout.VERTICAL);
                        if (shakeConf.hasArrow()) {
                            ImageInfo arrowConf = shakeConf.getArrow();
                            // This local is the view added to the container; it shadows the
                            // arrowView field, which is set only for the animated default.
                            View arrowView = null;
                            String imgUrl = arrowConf.getImageUrl();
                            // No URL, or a URL with a zero width or height, falls back to the 28dp
                            // animated arrow.
                            if (TextUtils.isEmpty(imgUrl)) {
                                this.arrowView = new ArrowHintView(this.rootView.getContext());
                                this.arrowView.start();
                                LinearLayout.LayoutParams lpIm = new LinearLayout.LayoutParams(DensityUtil.dp2px(this.rootView.getContext(), 28), DensityUtil.dp2px(this.rootView.getContext(), 28));
                                lpIm.gravity = Gravity.CENTER_HORIZONTAL;
                                this.arrowView.setLayoutParams(lpIm);
                                arrowView = this.arrowView;
                            } else {
                                int height = arrowConf.getHeight();
                                int width = arrowConf.getWidth();
                                if (height != 0 && width != 0) {
                                    ImageView imageView = new ImageView(this.rootView.getContext());
                                    // Width and height go to LayoutParams unconverted, so they are
                                    // pixels; for example, 84x84 equals 28dp at density 3.0.
                                    LinearLayout.LayoutParams lpIm = new LinearLayout.LayoutParams(width, height);
                                    lpIm.gravity = Gravity.CENTER_HORIZONTAL;
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    imageView.setLayoutParams(lpIm);
                                    RequestBuilder<Drawable> builder = Glide.with(AppContextHolder.getInstance().getContext())
                                            .asDrawable()
                                            .load(imgUrl)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                                    builder.into(imageView);
                                    arrowView = imageView;
                                } else {
                                    this.arrowView = new ArrowHintView(this.rootView.getContext());
                                    this.arrowView.start();
                                    LinearLayout.LayoutParams lpIm = new LinearLayout.LayoutParams(DensityUtil.dp2px(this.rootView.getContext(), 28), DensityUtil.dp2px(this.rootView.getContext(), 28));
                                    lpIm.gravity = Gravity.CENTER_HORIZONTAL;
                                    this.arrowView.setLayoutParams(lpIm);
                                    arrowView = this.arrowView;
                                }
                            }

                            shakeContainer.addView(arrowView);
                        }

                        String imgUrl = shakeConf.getImgUrl();
                        View imageView = null;
                        LinearLayout.LayoutParams lpIm;
                        // Same fallback rule as the arrow: no URL or a zero dimension uses the
                        // animated progress hint, full width with a 10dp top margin.
                        if (TextUtils.isEmpty(imgUrl)) {
                            this.shakeImageView = new ProgressHintView(this.rootView.getContext(), 0);
                            this.shakeImageView.start();
                            lpIm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lpIm.topMargin = DensityUtil.dp2px(this.rootView.getContext(), 10);
                            lpIm.gravity = Gravity.CENTER_HORIZONTAL;
                            this.shakeImageView.setLayoutParams(lpIm);
                            imageView = this.shakeImageView;
                        } else {
                            int height = shakeConf.getHeight();
                            int width = shakeConf.getWidth();
                            if (height != 0 && width != 0) {
                                imageView = new ImageView(this.rootView.getContext());
                                // The configured size is again used as raw pixels and centred
                                // horizontally.
                                lpIm = new LinearLayout.LayoutParams(width, height);
                                lpIm.gravity = Gravity.CENTER_HORIZONTAL;
                                ((ImageView) imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.setLayoutParams(lpIm);
                                RequestBuilder<Drawable> builder = Glide.with(AppContextHolder.getInstance().getContext())
                                        .asDrawable()
                                        .load(imgUrl)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                                builder.into((ImageView) imageView);
                            } else {
                                this.shakeImageView = new ProgressHintView(this.rootView.getContext(), 0);
                                this.shakeImageView.start();
                                lpIm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                lpIm.topMargin = DensityUtil.dp2px(this.rootView.getContext(), 10);
                                lpIm.gravity = Gravity.CENTER_HORIZONTAL;
                                this.shakeImageView.setLayoutParams(lpIm);
                                imageView = this.shakeImageView;
                            }
                        }

                        shakeContainer.addView(imageView);
                        String text = shakeConf.getText();
                        shakeText = new TextView(this.rootView.getContext());
                        LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lpText.gravity = Gravity.CENTER_HORIZONTAL;
                        lpText.topMargin = DensityUtil.dp2px(this.rootView.getContext(), 10);
                        shakeText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.yhcad_ff));
                        // An empty config text falls back to the built-in prompt.
                        if (TextUtils.isEmpty(text)) {
                            shakeText.setText("摇动手机 了解更多");
                        } else {
                            shakeText.setText(text);
                        }

                        // The one-argument setTextSize uses sp units, so this is 14sp.
                        shakeText.setTextSize(14.0F);
                        shakeText.setLayoutParams(lpText);
                        shakeText.setGravity(Gravity.CENTER);
                        shakeContainer.addView(shakeText);
                        // ST_ROTATE uses a RotateAnimator driven by per-axis degree settings; any
                        // other known type uses the threshold animator.
                        if (shakeConf.getType() == ShakeType.ST_ROTATE) {
                            CounterGroup counterGroup = new CounterGroup();

                            // Entries map by index: 0 to xAxis, 1 to yAxis, and every later one to
                            // zAxis, so with four entries the fourth overwrites the third. Axes
                            // with no entry are left unset here.
                            for(int i = 0; i < shakeConf.getRotateDegreeCount(); ++i) {
                                RotateDegree rotateDegree = shakeConf.getRotateDegree(i);
                                Counter counter = new Counter();
                                counter.degree = rotateDegree.getDegree();
                                // The direction enum is stored as its protobuf number.
                                counter.direction = rotateDegree.getDirection().getNumber();
                                if (i == 0) {
                                    counterGroup.xAxis = counter;
                                } else if (i == 1) {
                                    counterGroup.yAxis = counter;
                                } else {
                                    counterGroup.zAxis = counter;
                                }
                            }

                            this.rotateSensor = new RotateAnimator(counterGroup);
                            this.rotateSensor.callback = this;
                            this.rotateSensor.start();
                        } else {
                            this.shakeSensor = new ThresholdAnimator();
                            // Without a configured threshold, the animator keeps its own default.
                            if (shakeConf.hasThresholds()) {
                                this.shakeSensor.threshold = shakeConf.getThresholds();
                            }

                            this.shakeSensor.callback = this;
                            this.shakeSensor.start();
                        }

                        // Duration is in seconds, so 5 becomes a 5000 ms countdown; zero or a
                        // negative value starts no timer, and the shake area then stays until
                        // destroy.
                        int duration = shakeConf.getDuration();
                        if (duration > 0) {
                            shakeTimer = new Countdown(duration * 1000L, new ShakeClearCallback(this));
                            shakeTimer.start();
                        }
                    }
                }
            }

            // The click config is handled even when the shake config is absent or its type is
            // unknown.
            if (adConfig != null && adConfig.hasClickConf()) {
                ClickConfig clickConfig = adConfig.getClickConf();
                String imgUrl = clickConfig.getImgUrl();
                // 配置了图片但缺少尺寸时，不启动清屏计时
                boolean startClearTimer = true;
                // There are three cases. An image with both sizes is shown centred at that pixel
                // size, with the clear timer allowed. An image missing a size shows the slide hint
                // with no timer. No image shows the slide hint, with the timer allowed.
                if (!TextUtils.isEmpty(imgUrl)) {
                    int height = clickConfig.getHeight();
                    int width = clickConfig.getWidth();
                    if (height != 0 && width != 0) {
                        // A null clickArea skips the view, yet the clear timer below may still
                        // start.
                        if (clickArea != null) {
                            ImageView imageView = new ImageView(rootView.getContext());
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            RequestBuilder<Drawable> builder = Glide.with(AppContextHolder.getInstance().getContext())
                                    .asDrawable()
                                    .load(imgUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL);
                            builder.into(imageView);
                            FrameLayout.LayoutParams lpt = new FrameLayout.LayoutParams(width, height);
                            lpt.gravity = Gravity.CENTER;
                            clickArea.addView(imageView, lpt);
                        }
                    } else {
                        startClearTimer = false;
                        if (clickArea != null) {
                            // The slide hint replaces the image here, and because startClearTimer
                            // is false, it stays until onDestroy.
                            clickHintView = new SlideHintView(rootView.getContext());
                            clickHintView.start();
                            clickArea.addView(clickHintView);
                        }
                    }
                } else if (clickArea != null) {
                    clickHintView = new SlideHintView(rootView.getContext());
                    clickHintView.start();
                    clickArea.addView(clickHintView);
                }

                // Converted from seconds as for the shake timer: 3 gives 3000 ms, after which
                // ClickClearCallback empties clickArea.
                int clickDuration = clickConfig.getDuration();
                if (startClearTimer && clickDuration > 0) {
                    clickTimer = new Countdown(clickDuration * 1000L, new ClickClearCallback(this));
                    clickTimer.start();
                }
            }

            // Button text replaces the action label only when it is non-empty; otherwise the
            // layout's own text stays.
            if (adData != null) {
                ButtonInfo buttonInfo = adData.getButtonInfo();
                if (buttonInfo != null) {
                    String text = buttonInfo.getText();
                    if (!TextUtils.isEmpty(text) && actionText != null) {
                        actionText.setText(text);
                    }
                }
            }

            if (shakeContainer != null) {
                // Taps on the shake area also report a click, with the container passed as the
                // clicked view.
                shakeContainer.setOnClickListener(new ShakeClickListener(this));
            }
        }

        // Set even when adData is null; ActionClickListener reads adData only when a tap arrives.
        if (actionLayout != null) {
            actionLayout.setOnClickListener(new ActionClickListener(this));
        }
    }

    @Override
    public final void findViews() {
        FrameLayout bottomContainer = rootView.findViewById(R.id.yhcad_splash_bottom_view);
        View contentView = LayoutInflater.from(bottomContainer.getContext()).inflate(R.layout.yhcad_s_sk_bottom_v, null);
        shakeContainer = contentView.findViewById(R.id.yhcad_splash_shake_layout);
        actionLayout = contentView.findViewById(R.id.yhcad_splash_action_native);
        actionText = contentView.findViewById(R.id.yhcad_action_native_text);
        clickArea = contentView.findViewById(R.id.yhcad_click_area);
        shakeContainer.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.VISIBLE);
        bottomContainer.addView(contentView);
    }

    @Override
    public final void onPause() {
        if (shakeSensor != null) {
            shakeSensor.enabled = false;
        }

        if (rotateSensor != null)
            rotateSensor.enabled = false;
    }

    @Override
    public final void onResume() {
        if (shakeSensor != null) {
            shakeSensor.enabled = true;
        }

        if (rotateSensor != null) {
            rotateSensor.enabled = true;
        }

        if (shakeText != null) {
            shakeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        if (adData != null) {
            adData.release();
        }
        this.stopAll();
        if (clickTimer != null) {
            clickTimer.cancel();
        }
        if (clickHintView != null) {
            clickHintView.stop();
        }
    }

    /**
     * Can run more than once: each step checks for null, and the rotation listener is cleared
     * after it is unregistered.
     */
    public final void stopAll() {
        if (arrowView != null) {
            arrowView.stop();
        }

        if (shakeImageView != null) {
            shakeImageView.stop();
        }

        if (shakeSensor != null) {
            shakeSensor.stop();
        }

        // Reads the field once into a local, then holds the animator's lock so that the check,
        // unregister and clear happen as one step for any code locking the same object.
        RotateAnimator rotate = rotateSensor;
        if (rotate != null) {
            synchronized (rotate) {
                if (rotate.sensorListener != null) {
                    AnimatorPool.getInstance().unregister(rotate.sensorListener);
                    rotate.sensorListener = null;
                }
            }
        }

        // The click timer is not cancelled here, so the click area can still clear on schedule
        // after motion handling stops.
        if (shakeTimer != null) {
            shakeTimer.cancel();
        }
    }

    @Override
    public final void onStop() {
    }
}
