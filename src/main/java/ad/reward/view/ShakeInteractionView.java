/*
 * Builds a shake or rotate prompt inside a reward ad's container and turns each detected motion
 * into an ad click, granting the reward once enough motions are counted. findViews picks the
 * container by layout type and shows it. bindData reads the shake settings, adds an optional
 * arrow, a shake image and a hint text, then starts a rotation detector or a threshold shake
 * detector, plus an optional countdown. onPause and onResume only toggle the detectors' enabled
 * flags. release, reached from onReady, onDestroy and the reward path, stops the animations, the
 * detectors and the timer.
 */
package ad.reward.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;

import ad.view.callback.Clickable;
import ad.view.callback.Exposable;
import ad.display.BackPressHandler;
import ad.util.AdUtils;
import ads.creative.proto.AdConfig;
import ads.creative.proto.ImageInfo;
import ads.creative.proto.RotateDegree;
import ads.creative.proto.ShakeConf;
import ads.creative.proto.ShakeType;
import app.metrics.counter.Counter;
import app.metrics.counter.CounterGroup;
import ad.sdk.core.sensor.AnimatorPool;
import ad.sdk.core.sensor.RotateAnimator;
import ad.sdk.core.sensor.ThresholdAnimator;
import app.webview.AppContextHolder;
import app.webview.Countdown;
import app.webview.DensityUtil;
import ad.sdk.core.widget.ArrowHintView;
import ad.sdk.core.widget.ProgressHintView;

public final class ShakeInteractionView extends RewardViewHolder implements View.OnClickListener, Exposable, Clickable {
    /**
     * Selects the container: 1 means the playing-screen container, and any other value the
     * play-end one.
     */
    public final int layoutType;
    public LinearLayout container;
    public ArrowHintView arrowView;
    public ProgressHintView shakeImageView;
    public Countdown durationTimer;
    /**
     * Only one of shakeSensor and rotateSensor is created per bind, chosen by the configured shake
     * type.
     */
    public ThresholdAnimator shakeSensor;

    public RotateAnimator rotateSensor;

    public TextView hintText;

    /**
     * Number of motions needed before the reward is granted. It defaults to 2 unless the config
     * sets max jump.
     */
    public int maxJump = 2;

    /**
     * Shared by onShake and onRotate and never reset in this class.
     */
    public int shakeCount = 0;

    public ShakeInteractionView(int layoutType, BackPressHandler host) {
        super(host);
        this.layoutType = layoutType;
    }

    @Override
    public final void onReady() {
        // Calling onReady stops whatever bindData started, through the same release path as
        // onDestroy.
        release();
    }

    @Override
    public final void findViews() {
        int id;
        if (layoutType == 1) {
            id = R.id.yhcad_reward_playing_interaction_container;
        } else {
            id = R.id.yhcad_reward_play_end_interaction_container;
        }
        container = rootView.findViewById(id);
        // The container is made visible and clickable before bindData fills it, so a tap works
        // even when no prompt gets built.
        container.setVisibility(View.VISIBLE);
        container.setOnClickListener(this);
    }

    @Override
    public final void bindData() {
        super.bindData();
        if (rewardAd != null) {
            AdConfig adConfig = AdUtils.getAdConfig(rewardAd.adData);
            if (adConfig != null) {
                final ShakeConf shakeConf = adConfig.getShakeConf();
                if (shakeConf != null) {

                    // getMaxJump is used as is, so a value of 0 or below makes the first motion
                    // grant the reward.
                    if (shakeConf.hasMaxJump()) {
                        maxJump = shakeConf.getMaxJump();
                    }

                    // An unknown type skips everything that follows: no views, no detector and no
                    // timer.
                    if (shakeConf.getType() != ShakeType.ST_UNKNOWN) {
                        container.setOrientation(LinearLayout.VERTICAL);
                        if (shakeConf.hasArrow()) {
                            ImageInfo arrow = shakeConf.getArrow();
                            String imageUrl = arrow.getImageUrl();
                            View view;
                            // With no arrow URL, or a URL without both sizes, the code falls back
                            // to the animated ArrowHintView at 28 by 28 dp. Only this fallback
                            // sets arrowView, so release stops only the animated arrow.
                            if (TextUtils.isEmpty(imageUrl)) {
                                arrowView = new ArrowHintView(rootView.getContext());
                                arrowView.start();
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(rootView.getContext(), 28.0F), DensityUtil.dp2px(rootView.getContext(), 28.0F));
                                params.gravity = Gravity.CENTER_HORIZONTAL;
                                arrowView.setLayoutParams(params);
                                view = arrowView;
                            } else {
                                int height = arrow.getHeight();
                                int width = arrow.getWidth();
                                // The configured arrow size is used as pixels, and Glide loads
                                // with the application context rather than the view.
                                if (height != 0 && width != 0) {
                                    ImageView image = new ImageView(rootView.getContext());
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                                    params.gravity = Gravity.CENTER_HORIZONTAL;
                                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    image.setLayoutParams(params);
                                    AppContextHolder.getInstance();
                                    Glide.with(AppContextHolder.getContext())
                                            .asDrawable()
                                            .load(imageUrl)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(image);
                                    view = image;

                                } else {
                                    arrowView = new ArrowHintView(rootView.getContext());
                                    arrowView.start();
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(rootView.getContext(), 28.0F), DensityUtil.dp2px(rootView.getContext(), 28.0F));
                                    params.gravity = Gravity.CENTER_HORIZONTAL;
                                    arrowView.setLayoutParams(params);
                                    view = arrowView;
                                }
                            }
                            container.addView(view);
                        }


                        // Same choice as for the arrow: a remote image only when there is a URL
                        // and both sizes. Otherwise an animated ProgressHintView spans the width
                        // with a 10 dp top margin.
                        String imgUrl = shakeConf.getImgUrl();

                        View shakeImage;
                        if (TextUtils.isEmpty(imgUrl)) {
                            this.shakeImageView = new ProgressHintView(rootView.getContext(), 0);
                            this.shakeImageView.start();
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.topMargin = DensityUtil.dp2px(rootView.getContext(), 10.0F);
                            params.gravity = Gravity.CENTER_HORIZONTAL;
                            this.shakeImageView.setLayoutParams(params);
                            shakeImage = this.shakeImageView;
                        } else {
                            int height = shakeConf.getHeight();
                            int width = shakeConf.getWidth();
                            if (height != 0 && width != 0) {
                                ImageView image = new ImageView(rootView.getContext());
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                                params.gravity = Gravity.CENTER_HORIZONTAL;
                                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                image.setLayoutParams(params);
                                AppContextHolder.getInstance();
                                Glide.with(AppContextHolder.getContext())
                                        .asDrawable()
                                        .load(imgUrl)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(image);
                                shakeImage = image;
                            } else {
                                this.shakeImageView = new ProgressHintView(rootView.getContext(), 0);
                                this.shakeImageView.start();
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.topMargin = DensityUtil.dp2px(rootView.getContext(), 10.0F);
                                params.gravity = Gravity.CENTER_HORIZONTAL;
                                this.shakeImageView.setLayoutParams(params);
                                shakeImage = this.shakeImageView;
                            }

                        }
                        container.addView(shakeImage);
                        String text = shakeConf.getText();

                        // The hint is added last, so the container's vertical order is arrow,
                        // shake image, hint. An empty configured text uses a built-in default
                        // hint.
                        hintText = new TextView(rootView.getContext());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER_HORIZONTAL;
                        params.topMargin = DensityUtil.dp2px(rootView.getContext(), 10.0F);
                        AppContextHolder.getInstance();
                        hintText.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.yhcad_ff));
                        if (TextUtils.isEmpty(text)) {
                            hintText.setText("摇动手机 了解更多");
                        } else {
                            hintText.setText(text);
                        }
                        hintText.setTextSize(14);
                        hintText.setLayoutParams(params);
                        hintText.setGravity(Gravity.CENTER);
                        container.addView(hintText);

                        if (shakeConf.getType() == ShakeType.ST_ROTATE) {
                            // Rotate entries fill the axes by position: the first is x, the second
                            // y and every later one z. With four entries, the fourth replaces the
                            // third. Axes with no entry stay as CounterGroup constructs them.
                            CounterGroup group = new CounterGroup();
                            for (int i = 0; i < shakeConf.getRotateDegreeCount(); i++) {
                                RotateDegree rd = shakeConf.getRotateDegree(i);
                                Counter counter = new Counter();
                                counter.degree = rd.getDegree();
                                counter.direction = rd.getDirection().getNumber();
                                if (i == 0) {
                                    group.xAxis = counter;
                                } else if (i == 1) {
                                    group.yAxis = counter;
                                } else {
                                    group.zAxis = counter;
                                }
                            }
                            // This view is set as the callback before start, so detector events
                            // come back to it.
                            rotateSensor = new RotateAnimator(group);
                            rotateSensor.callback = this;
                            rotateSensor.start();
                        } else {
                            // Thresholds from the config replace the detector's own only when
                            // present.
                            shakeSensor = new ThresholdAnimator();
                            if (shakeConf.hasThresholds()) {
                                shakeSensor.threshold = shakeConf.getThresholds();
                            }
                            shakeSensor.callback = this;
                            shakeSensor.start();
                        }

                        // Duration is in seconds and is converted in long arithmetic, so 5 becomes
                        // 5000 ms. At 0 or below no timer starts and the prompt stays until
                        // released. When the timer finishes, ShakeTimerCallback clears the
                        // container.
                        int duration = shakeConf.getDuration();
                        if (duration > 0) {
                            durationTimer = new Countdown(duration * 1000L, new ShakeTimerCallback(this));
                            durationTimer.start();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        release();
    }

    /**
     * Each step checks for null, because a bind may have created only some of these objects. The
     * rotate listener is unregistered under the sensor's lock and then nulled, so a second release
     * does not unregister it again. The views stay in the container; only the hint text is hidden.
     */
    public final void release() {
        if (arrowView != null) {
            arrowView.stop();
        }
        if (shakeImageView != null) {
            shakeImageView.stop();
        }
        if (shakeSensor != null) {
            shakeSensor.stop();
        }
        RotateAnimator sensor = rotateSensor;
        if (sensor != null) {
            synchronized (sensor) {
                if (sensor.sensorListener != null) {
                    AnimatorPool.getInstance().unregister(sensor.sensorListener);
                    sensor.sensorListener = null;
                }
            }
        }
        if (durationTimer != null) {
            durationTimer.cancel();
        }
        if (hintText != null) {
            hintText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        // Only the enabled flags change; registration is left to start and release.
        if (shakeSensor != null) {
            shakeSensor.enabled = true;
        }
        if (rotateSensor != null) {
            rotateSensor.enabled = true;
        }
    }

    @Override
    public final void onPause() {
        if (shakeSensor != null) {
            shakeSensor.enabled = false;
        }
        if (rotateSensor != null) {
            rotateSensor.enabled = false;
        }
    }

    @Override
    public final void onClick(View v) {
        // Both container ids send the same click, and which container is live depends on
        // layoutType.
        int id = v.getId();
        if (id == R.id.yhcad_reward_playing_interaction_container) {
            rewardAd.handleClick("", "", true, "", v);
        } else if (id == R.id.yhcad_reward_play_end_interaction_container) {
            rewardAd.handleClick("", "", true, "", v);
        }
    }

    @Override
    public final void onShake() {
        // The click is sent first, on every motion. The reward and the release come only on the
        // motion that brings the count to maxJump: with the default of 2, the first shake only
        // clicks, and the second clicks, grants the reward and stops the detectors.
        rewardAd.handleClick("", "", true, "", rootView);
        // Increment shake count and check completion condition
        shakeCount++;
        if (shakeCount >= maxJump) {
            if (rewardAd != null) {
                // rewardGranted is only ever set to true here; nothing in this class clears it.
                rewardAd.rewardGranted = true;
            }
            release();
        }
    }

    @Override
    public final void onRotate() {
        // Same flow as onShake, using the same shakeCount and maxJump.
        rewardAd.handleClick("", "", true, "", rootView);
        shakeCount++;
        if (shakeCount >= maxJump) {
            if (rewardAd != null) {
                rewardAd.rewardGranted = true;
            }
            release();
        }
    }
}
