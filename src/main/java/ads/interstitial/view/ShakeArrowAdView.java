/*
 * Builds a shake prompt for an interstitial inside the container that findViews looks up, so
 * findViews must run before bindData. From the ad's shake config it stacks an optional arrow hint,
 * a clickable shake hint and a tip text, the first two each either a built-in animated view or a
 * remote image. It then starts a rotation sensor or a threshold shake sensor with this view as
 * callback, plus an optional countdown. Taps and sensor triggers all go to the presenter's
 * handleClick, and once sensor triggers reach maxJump, releaseResources stops the animations,
 * sensors and countdown.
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

import ad.util.AdUtils;
import ad.view.action.AdActionHandler;
import ad.view.callback.Clickable;
import ad.view.callback.Exposable;
import ads.creative.proto.AdConfig;
import ads.creative.proto.ImageInfo;
import ads.creative.proto.RotateDegree;
import ads.creative.proto.ShakeConf;
import ads.creative.proto.ShakeType;
import ad.sdk.core.sensor.AnimatorPool;
import ad.sdk.core.sensor.RotateAnimator;
import ad.sdk.core.sensor.ThresholdAnimator;
import ad.sdk.core.widget.ArrowHintView;
import ad.sdk.core.widget.ProgressHintView;
import app.metrics.counter.Counter;
import app.metrics.counter.CounterGroup;
import app.webview.AppContextHolder;
import app.webview.Countdown;
import app.webview.DensityUtil;

/**
 * 摇一摇广告视图（带箭头变体）
 * 支持：箭头摇一摇、旋转摇一摇、倒计时
 */
public final class ShakeArrowAdView extends AdViewBase implements Exposable, Clickable, View.OnClickListener {

    /**
     * Vertical parent for the arrow, shake view and tip, in that order; set by findViews.
     */
    public LinearLayout container;
    public TextView tipView;
    public ArrowHintView arrowView;

    /**
     * Default that bindData replaces when the config carries a max jump.
     */
    public int maxJump = 2; //最大可跳转次数
    /**
     * Counts sensor-triggered clicks only; taps on clickView do not add to it.
     */
    public int shakeCount = 0;

    /**
     * bindData creates exactly one of shakeSensor and rotateSensor, chosen by the config type;
     * both stay null if binding stops early.
     */
    public ThresholdAnimator shakeSensor;
    public RotateAnimator rotateSensor;
    public Countdown countDownTimer; //倒计时
    public ProgressHintView shakeView;
    /**
     * Whichever shake view bindData built; onClick compares the tapped view's id with this one's.
     */
    public View clickView;

    /**
     * Each early return leaves the container without children and starts no sensor or countdown.
     */
    @Override
    public final void bindData() {
        super.bindData();
        final AdActionHandler presenter = adPresenter;
        if (null == presenter) return;
        AdConfig adConfig = AdUtils.getAdConfig(presenter.adData);
        if (null == adConfig) return;
        ShakeConf shakeConf = adConfig.getShakeConf();
        if (null == shakeConf) return;
        // maxJump is read before the unknown-type check, so it is updated even when nothing is
        // shown.
        if (shakeConf.hasMaxJump()) {
            maxJump = shakeConf.getMaxJump();
        }
        if (shakeConf.getType() == ShakeType.ST_UNKNOWN) {
            return;
        }
        container.setOrientation(LinearLayout.VERTICAL);
        // The arrow hint is added only when the config has one, and it always sits above the shake
        // view.
        if (shakeConf.hasArrow()) {
            final ImageInfo imageInfo = shakeConf.getArrow();
            final String arrow = imageInfo.getImageUrl();
            final View arrowLayoutView;
            // An empty arrow URL falls back to the built-in animated arrow, 28 dp square and
            // centred.
            if (TextUtils.isEmpty(arrow)) {
                arrowView = new ArrowHintView(rootView.getContext());
                arrowView.start();
                LinearLayout.LayoutParams arrowLp = new LinearLayout.LayoutParams
                        (DensityUtil.dp2px(rootView.getContext(), 28), DensityUtil.dp2px(rootView.getContext(), 28));
                arrowLp.gravity = Gravity.CENTER_HORIZONTAL;
                arrowView.setLayoutParams(arrowLp);
                arrowLayoutView = arrowView;
            } else {
                final int height = imageInfo.getHeight();
                final int width = imageInfo.getWidth();
                // A zero width or height also falls back to the built-in arrow, since those values
                // size the image view.
                if (height == 0 || width == 0) {
                    arrowView = new ArrowHintView(rootView.getContext());
                    arrowView.start();
                    LinearLayout.LayoutParams arrowLp = new LinearLayout.LayoutParams
                            (DensityUtil.dp2px(rootView.getContext(), 28), DensityUtil.dp2px(rootView.getContext(), 28));
                    arrowLp.gravity = Gravity.CENTER_HORIZONTAL;
                    arrowView.setLayoutParams(arrowLp);
                    arrowLayoutView = arrowView;
                } else {
                    final ImageView imageView = new ImageView(rootView.getContext());
                    // Config width and height are used as raw pixel sizes with no dp conversion;
                    // 120 by 60 gives a 120 px by 60 px view.
                    LinearLayout.LayoutParams arrowLp = new LinearLayout.LayoutParams(width, height);
                    arrowLp.gravity = Gravity.CENTER_HORIZONTAL;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(arrowLp);
                    // Glide loads through the application context and caches both the source data
                    // and the decoded image on disk.
                    Glide.with(AppContextHolder.getContext()).asDrawable().load(arrow).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    arrowLayoutView = imageView;
                }
            }
            container.addView(arrowLayoutView);

        }

        final View shakeLayoutView;
        final String shakeImg = shakeConf.getImgUrl();
        // The shake view follows the arrow's fallback rules: an empty URL or a zero size gives the
        // built-in progress hint, full width with a 10 dp top margin.
        if (TextUtils.isEmpty(shakeImg)) {
            shakeView = new ProgressHintView(rootView.getContext(), 0);
            shakeView.start();
            LinearLayout.LayoutParams shakeLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            shakeLp.topMargin = DensityUtil.dp2px(rootView.getContext(), 10);
            shakeLp.gravity = Gravity.CENTER_HORIZONTAL;
            shakeView.setLayoutParams(shakeLp);
            shakeLayoutView = shakeView;
        } else {
            final int height = shakeConf.getHeight();
            final int width = shakeConf.getWidth();
            if (width == 0 || height == 0) {
                shakeView = new ProgressHintView(rootView.getContext(), 0);
                shakeView.start();
                LinearLayout.LayoutParams shakeLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                shakeLp.topMargin = DensityUtil.dp2px(rootView.getContext(), 10);
                shakeLp.gravity = Gravity.CENTER_HORIZONTAL;
                shakeView.setLayoutParams(shakeLp);
                shakeLayoutView = shakeView;
            } else {
                final ImageView imageView = new ImageView(rootView.getContext());
                LinearLayout.LayoutParams shakeLp = new LinearLayout.LayoutParams(width, height);
                shakeLp.gravity = Gravity.CENTER_HORIZONTAL;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(shakeLp);
                Glide.with(AppContextHolder.getContext()).asDrawable().load(shakeImg).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                shakeLayoutView = imageView;
            }
        }
        // Only the shake view gets the click listener, so the arrow and tip cannot be tapped.
        clickView = shakeLayoutView;
        shakeLayoutView.setOnClickListener(this);
        container.addView(shakeLayoutView);
        final String shakeText = shakeConf.getText();
        tipView = new TextView(rootView.getContext());
        LinearLayout.LayoutParams tipLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipLp.gravity = Gravity.CENTER_HORIZONTAL;
        tipLp.topMargin = DensityUtil.dp2px(rootView.getContext(), 10);
        tipView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.yhcad_ff));
        // Empty config text falls back to a fixed Chinese prompt.
        if (TextUtils.isEmpty(shakeText)) {
            tipView.setText("摇动手机 了解更多");
        } else {
            tipView.setText(shakeText);
        }
        tipView.setTextSize(14);
        tipView.setLayoutParams(tipLp);
        tipView.setGravity(Gravity.CENTER);
        container.addView(tipView);

        // Rotate entries map by position: the first goes to xAxis, the second to yAxis, and
        // every later one to zAxis. With four entries, only the fourth stays in zAxis. Each
        // Counter takes the entry's degree and its direction's proto number.
        if (shakeConf.getType() == ShakeType.ST_ROTATE) {
            final CounterGroup counterGroup = new CounterGroup();
            for (int index = 0; index < shakeConf.getRotateDegreeCount(); index++) {
                final RotateDegree rotateDegree = shakeConf.getRotateDegree(index);
                final Counter shakeDegree = new Counter();
                shakeDegree.degree = rotateDegree.getDegree();
                shakeDegree.direction = rotateDegree.getDirection().getNumber();
                if (index == 0) {
                    counterGroup.xAxis = shakeDegree;
                } else if (index == 1) {
                    counterGroup.yAxis = shakeDegree;
                } else {
                    counterGroup.zAxis = shakeDegree;
                }
            }
            // The rotation sensor calls onRotate on this view when its condition is met.
            rotateSensor = new RotateAnimator(counterGroup);
            rotateSensor.callback = this;
            rotateSensor.start();
        } else {
            // Every type other than rotate and unknown uses the threshold sensor, which calls
            // onShake.
            shakeSensor = new ThresholdAnimator();
            // Without a configured threshold the sensor keeps its own default.
            if (shakeConf.hasThresholds()) {
                shakeSensor.threshold = shakeConf.getThresholds();
            }
            shakeSensor.callback = this;
            shakeSensor.start();
        }

        // Duration is in seconds and multiplied as a long, so 5 becomes 5000 ms; zero or a
        // negative value means no countdown.
        final int duration = shakeConf.getDuration();
        if (duration > 0) {
            countDownTimer = new Countdown(duration * 1000L, new ContainerClearListener(this));
            countDownTimer.start();
        }
    }


    @Override
    public final void findViews() {
        // Must run before bindData, which adds views to this container and sets its orientation.
        container = rootView.findViewById(R.id.yhcad_inter_shake);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDestroy() {
        // adPresenter must be non-null here, unlike in bindData, which checks it.
        adPresenter.release();
        releaseResources();
    }

    @Override
    public final void onPause() {
        // Only the enabled flags change; the sensors stay started and onResume flips them
        // back.
        if (null != shakeSensor) {
            shakeSensor.enabled = false;
        }
        if (null != rotateSensor) {
            rotateSensor.enabled = false;
        }
    }

    @Override
    public final void onResume() {
        if (null != shakeSensor) {
            shakeSensor.enabled = true;
        }
        if (null != rotateSensor) {
            rotateSensor.enabled = true;
        }
    }

    /**
     * Every step is null-guarded, so this works whether or not bindData finished. It can run after
     * maxJump is reached and again from onDestroy. The tip is hidden, but the other views stay in
     * the container.
     */
    public final void releaseResources() {
        if (null != arrowView) {
            arrowView.stop();
        }
        if (null != shakeView) {
            shakeView.stop();
        }
        if (null != shakeSensor) {
            shakeSensor.stop();
        }
        final RotateAnimator rotate = rotateSensor;
        // Locking the animator makes unregistering and nulling its listener one step, so a
        // repeated release finds null and skips it.
        if (null != rotate) {
            // 注销旋转传感器监听
            synchronized (rotate) {
                if (null != rotate.sensorListener) {
                    AnimatorPool.getInstance().unregister(rotate.sensorListener);
                    rotate.sensorListener = null;
                }
            }
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (null != tipView) {
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The id check limits clicks to the shake view; a tap there leaves shakeCount untouched,
        // so taps never trigger release.
        if (null != clickView && id == clickView.getId()) {
            adPresenter.handleClick("3", "2", true, "1", rootView);
        }
    }

    @Override
    public final void onRotate() {
        // Each rotation trigger reaches handleClick first and is counted second, so the maxJump-th
        // trigger still clicks; with the default 2, the second trigger also releases everything.
        adPresenter.handleClick(null, "2", true, "5", rootView);
        shakeCount++;
        // A config maxJump of 0 or 1 releases on the first trigger.
        if (shakeCount >= maxJump) {
            releaseResources();
        }
    }

    @Override
    public final void onShake() {
        // Shake triggers follow the same click-then-count rule as rotation, differing only in the
        // last click argument.
        adPresenter.handleClick(null, "2", true, "3", rootView);
        shakeCount++;
        if (shakeCount >= maxJump) {
            releaseResources();
        }
    }
}
