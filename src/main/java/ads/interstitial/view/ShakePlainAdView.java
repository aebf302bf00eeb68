/*
 * Shows the same kind of shake prompt as the arrow variant, minus the arrow hint. After findViews
 * has set the container, bindData adds a clickable shake view and a tip text, then starts a
 * rotation or threshold sensor and an optional countdown whose finish clears the container. The
 * default shake image and tip colour come from two resource-id fields that must be set before
 * bindData. Taps and sensor triggers go to handleClick, and sensor triggers reaching maxJump
 * release the animations, sensors and countdown.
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
import ads.creative.proto.RotateDegree;
import ads.creative.proto.ShakeConf;
import ads.creative.proto.ShakeType;
import ad.sdk.core.sensor.AnimatorPool;
import ad.sdk.core.sensor.RotateAnimator;
import ad.sdk.core.sensor.ThresholdAnimator;
import ad.sdk.core.widget.ProgressHintView;
import app.metrics.counter.Counter;
import app.metrics.counter.CounterGroup;
import app.webview.AppContextHolder;
import app.webview.Countdown;
import app.webview.DensityUtil;

/**
 * 摇一摇广告视图（纯净版）
 * 支持：摇一摇、旋转摇一摇、阈值摇一摇
 */
public final class ShakePlainAdView extends AdViewBase implements Exposable, Clickable, View.OnClickListener {

    /**
     * Set by findViews; holds the shake view and then the tip, and is emptied by the countdown
     * listener.
     */
    public LinearLayout container;

    public TextView tipView;

    /**
     * Counts sensor triggers only; taps do not add to it.
     */
    public int shakeCount = 0;
    /**
     * Replaced by the config's max jump when present, even if the type turns out unknown.
     */
    public int maxJump = 2;
    /**
     * bindData creates one of these two sensors depending on the config type.
     */
    public ThresholdAnimator shakeSensor;
    public RotateAnimator rotateSensor;
    /**
     * Both are resource ids where 0 means default. tipTextColorRes goes to getColor, so it must be
     * a color resource id, not an ARGB value.
     */
    public int tipTextColorRes;
    public int shakeImageRes;
    /**
     * Set only when the built-in view is used, through createDefaultShakeView, so releaseResources
     * can stop it.
     */
    public ProgressHintView shakeView;
    public Countdown countDownTimer;
    public View clickView;

    @Override
    public final void bindData() {
        super.bindData();
        final AdActionHandler presenter = adPresenter;
        // Any early return leaves the container empty and starts no sensor or countdown.
        if (null == presenter) return;
        final AdConfig adConfig = AdUtils.getAdConfig(presenter.adData);
        if (null == adConfig) return;
        final ShakeConf shakeConf = adConfig.getShakeConf();
        if (null == shakeConf) return;
        if (shakeConf.hasMaxJump()) {
            maxJump = shakeConf.getMaxJump();
        }
        if (shakeConf.getType() == ShakeType.ST_UNKNOWN) {
            return;
        }
        container.setOrientation(LinearLayout.VERTICAL);
        final View shakeLayoutView;
        final String shakeImg = shakeConf.getImgUrl();
        // An empty image URL, or below a zero width or height, falls back to the built-in hint.
        if (TextUtils.isEmpty(shakeImg)) {
            shakeLayoutView = createDefaultShakeView();
        } else {
            final int height = shakeConf.getHeight();
            final int width = shakeConf.getWidth();
            if (width == 0 || height == 0) {
                shakeLayoutView = createDefaultShakeView();
            } else {
                final ImageView imageView = new ImageView(rootView.getContext());
                // Config width and height are raw pixels; 200 by 80 gives a 200 px by 80 px image.
                LinearLayout.LayoutParams shakeLp = new LinearLayout.LayoutParams(width, height);
                shakeLp.gravity = Gravity.CENTER_HORIZONTAL;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(shakeLp);
                Glide.with(AppContextHolder.getContext()).asDrawable().load(shakeImg).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                shakeLayoutView = imageView;
            }
        }
        // Only the shake view listens for clicks, and onClick matches taps by its id.
        clickView = shakeLayoutView;
        shakeLayoutView.setOnClickListener(this);
        container.addView(shakeLayoutView);
        final String shakeText = shakeConf.getText();
        tipView = new TextView(rootView.getContext());
        LinearLayout.LayoutParams tipLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipLp.gravity = Gravity.CENTER_HORIZONTAL;
        tipLp.topMargin = DensityUtil.dp2px(rootView.getContext(), 10);
        // Falls back to yhcad_ff when no text colour resource was set.
        if (tipTextColorRes != 0) {
            tipView.setTextColor(AppContextHolder.getContext().getResources().getColor(tipTextColorRes));
        } else {
            tipView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.yhcad_ff));
        }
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

        // Positional mapping: entry 0 goes to xAxis, entry 1 to yAxis, and every later
        // entry to zAxis, so only the last of those is kept.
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
            // Rotation triggers call onRotate on this view.
            rotateSensor = new RotateAnimator(counterGroup);
            rotateSensor.callback = this;
            rotateSensor.start();
        } else {
            // Every type other than rotate and unknown uses the threshold sensor, which calls
            // onShake; its threshold changes only when the config has one.
            shakeSensor = new ThresholdAnimator();
            if (shakeConf.hasThresholds()) {
                shakeSensor.threshold = shakeConf.getThresholds();
            }
            shakeSensor.callback = this;
            shakeSensor.start();
        }

        // Seconds become milliseconds as a long, so 3 gives 3000; without a positive duration no
        // countdown exists and the container is never cleared by one.
        final int duration = shakeConf.getDuration();
        if (duration > 0) {
            // When the time runs out this listener removes all of the container's children.
            countDownTimer = new Countdown(duration * 1000L, new ShakeArrowTimerListener(this));
            countDownTimer.start();
        }
    }


    @Override
    public final void findViews() {
        // Must run before bindData, which fills this container.
        container = rootView.findViewById(R.id.yhcad_inter_shake);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDestroy() {
        adPresenter.release();
        releaseResources();
    }

    /**
     * Only the enabled flags change; the sensors stay started until releaseResources, and onResume
     * sets them back.
     */
    @Override
    public final void onPause() {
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
     * Null-guarded throughout, so it can run after maxJump is reached and again from onDestroy. It
     * hides the tip but leaves the other views in place.
     */
    public final void releaseResources() {
        if (null != shakeView) {
            shakeView.stop();
        }
        if (null != shakeSensor) {
            shakeSensor.stop();
        }
        final RotateAnimator rotate = rotateSensor;
        // Locking the animator makes unregistering and nulling its listener one step, so a
        // repeated call finds null and skips it.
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

    /**
     * Also stores the view in shakeView so releaseResources can stop it; a custom image, if set,
     * is applied before the animation starts.
     */
    public final ProgressHintView createDefaultShakeView() {
        shakeView = new ProgressHintView(rootView.getContext(), 0);
        if (shakeImageRes != 0) {
            shakeView.setShakeImage(shakeImageRes);
        }
        shakeView.start();
        LinearLayout.LayoutParams shakeLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shakeLp.topMargin = DensityUtil.dp2px(rootView.getContext(), 10);
        shakeLp.gravity = Gravity.CENTER_HORIZONTAL;
        shakeView.setLayoutParams(shakeLp);
        return shakeView;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (null != clickView && id == clickView.getId()) {
            // The tapped view itself, not rootView, goes to handleClick here; taps do not change
            // shakeCount.
            adPresenter.handleClick("3", "2", true, "1", view);
        }
    }

    @Override
    public final void onRotate() {
        // Click first, then count: with maxJump 2, the second rotation still clicks and then
        // triggers release.
        adPresenter.handleClick(null, "2", true, "5", rootView);
        shakeCount++;
        if (shakeCount >= maxJump) {
            releaseResources();
        }
    }

    @Override
    public final void onShake() {
        // Counted the same way as onRotate; only the last click argument differs.
        adPresenter.handleClick(null, "2", true, "3", rootView);
        shakeCount++;
        if (shakeCount >= maxJump) {
            releaseResources();
        }
    }
}
