/*
 * Shows a feed ad that is opened by shaking or rotating the phone. findViews inflates the prompt
 * layout and adds a FeedItemState for this card to the shared ListenerRegistry. bindData builds
 * the prompt from the ad's shake settings and starts either a RotateAnimator or a
 * ThresholdAnimator with this card as its callback, plus an optional countdown. onShake and
 * onRotate look up the card whose state is marked shown, let only that card send the click, and
 * count triggers toward maxJump. onResume and onStop switch the animators and the shown flag on
 * and off, while onDestroy tears everything down and leaves the registry.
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

import ad.sdk.core.sensor.AnimatorPool;
import ad.sdk.core.sensor.RotateAnimator;
import ad.sdk.core.sensor.ThresholdAnimator;
import ad.util.AdUtils;
import ad.view.callback.Clickable;
import ad.view.callback.Exposable;
import app.metrics.counter.Counter;
import app.metrics.counter.CounterGroup;
import app.event.ListenerRegistry;
import ads.creative.proto.AdConfig;
import ads.creative.proto.RotateDegree;
import ads.creative.proto.ShakeConf;
import ads.creative.proto.ShakeType;
import app.feed.video.FeedItemState;
import app.webview.AppContextHolder;
import app.webview.Countdown;
import app.webview.DensityUtil;
import ad.sdk.core.widget.ProgressHintView;

public final class ShakeCard extends BaseFeedHolder implements Exposable, Clickable {
    /**
     * This card's entry in ListenerRegistry; its shown flag decides whether this card is the one
     * that sends clicks.
     */
    public FeedItemState registration;
    /**
     * Number of triggers after which every registered card is destroyed; replaced by the ad's max
     * jump when one is set.
     */
    public int maxJump = 2;
    public View shakeLayout;
    public FrameLayout shakeSlideLayout;
    public TextView shakeDesc;
    public Countdown countdownTimer;
    /**
     * Counts onShake and onRotate calls on this card alike, whether or not this card sent the
     * click.
     */
    public int jumpCount = 0;
    public RotateAnimator rotateAnimator;
    public ThresholdAnimator thresholdAnimator;
    public ProgressHintView shakeView;
    public YHCFrameLayout container;

    @Override
    public final void onRotate() {
        // Only the card whose state is currently shown reacts to the shake
        ShakeCard owner = null;
        ListenerRegistry listenerRegistry = ListenerRegistry.instance;
        if (!listenerRegistry.listeners.isEmpty()) {
            for (FeedItemState state : listenerRegistry.listeners) {
                if (state.shown) {
                    owner = state.shakeCard;
                    break;
                }
            }
        }

        if (owner == this) {
            // This is the same call as in onShake except the last argument, which is "5" here
            // and "3" there. That argument tells the two trigger paths apart.
            this.feedAd.handleClick("3", "2", true, "5", rootView);
        }

        // Once the jump limit is reached, every registered card is released
        this.jumpCount++;
        // With the default maxJump of 2, the first trigger leaves jumpCount at 1 and the second
        // reaches 2, destroying all registered cards, not just this one.
        if (this.jumpCount >= this.maxJump && !listenerRegistry.listeners.isEmpty()) {
            for (FeedItemState state : listenerRegistry.listeners) {
                state.shakeCard.onDestroy();
            }
        }
    }

    @Override
    public final void bindData() {
        super.bindData();

        if (feedAd == null) {
            return;
        }

        AdConfig config = AdUtils.getAdConfig(feedAd.adData);
        // Each missing piece of configuration ends binding early, before any view is added or
        // animator started, so the card then has no shake prompt, animator or countdown.
        if (config == null) {
            return;
        }
        ShakeConf conf = config.getShakeConf();

        if (conf == null) {
            return;
        }

        if (conf.hasMaxJump()) {
            this.maxJump = conf.getMaxJump();
        }

        ShakeType type = conf.getType();
        // An unknown shake type also stops here, after maxJump has already been taken from the
        // settings.
        if (type == ShakeType.ST_UNKNOWN) {
            return;
        }

        View view;
        String imgUrl = conf.getImgUrl();
        // A custom image is used only when the URL is non-empty and both dimensions are non-zero.
        // Otherwise the animated ProgressHintView is used and kept in shakeView, so onStop,
        // onResume and onDestroy can control its animation.
        if (!TextUtils.isEmpty(imgUrl)) {
            int height = conf.getHeight();
            int width = conf.getWidth();
            if (height != 0 && width != 0) {
                view = new ImageView(rootView.getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(layoutParams);
                Glide.with(AppContextHolder.getContext())
                        .asDrawable()
                        .load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(((ImageView) view));
            } else {
                shakeView = new ProgressHintView(rootView.getContext(), 0);
                shakeView.start();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = DensityUtil.dp2px(rootView.getContext(), 10.0F);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                shakeView.setLayoutParams(params);
                view = shakeView;
            }
        } else {
            // Identical to the fallback above: the hint view spans the width, wraps its height and
            // sits 10 dp below the top.
            shakeView = new ProgressHintView(rootView.getContext(), 0);
            shakeView.start();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtil.dp2px(rootView.getContext(), 10.0F);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            shakeView.setLayoutParams(params);
            view = shakeView;
        }

        // The chosen image or hint view goes into the slide layout, which is then centred in the
        // container below.
        shakeSlideLayout.addView(view);
        String text = conf.getText();
        if (!TextUtils.isEmpty(text)) {
            shakeDesc.setText(text);
        } else {
            // Fallback prompt used when the settings give no text.
            shakeDesc.setText("摇动手机 了解更多");
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        container.addView(shakeLayout, params);

        // Rotate entries are mapped by position: index 0 to xAxis, 1 to yAxis, 2 and later
        // to zAxis, so a fourth entry overwrites the third. Each entry's degree and its direction's
        // enum number go into that axis's Counter.
        if (type == ShakeType.ST_ROTATE) {
            CounterGroup counterGroup = new CounterGroup();
            for (int i = 0; i < conf.getRotateDegreeCount(); i++) {
                RotateDegree degree = conf.getRotateDegree(i);
                Counter rotateThreshold = new Counter();
                rotateThreshold.degree = degree.getDegree();
                rotateThreshold.direction = degree.getDirection().getNumber();
                if (i == 0) {
                    counterGroup.xAxis = rotateThreshold;
                } else if (i == 1) {
                    counterGroup.yAxis = rotateThreshold;
                } else {
                    counterGroup.zAxis = rotateThreshold;
                }
            }

            // A rotate type drives a RotateAnimator built from the axis counters; every other
            // known type goes to the ThresholdAnimator.
            rotateAnimator = new RotateAnimator(counterGroup);
            rotateAnimator.callback = this;
            rotateAnimator.start();
        } else {
            thresholdAnimator = new ThresholdAnimator();
            // Without a configured threshold, the ThresholdAnimator keeps whatever threshold it
            // already has.
            if (conf.hasThresholds()) {
                double threshold = conf.getThresholds();
                thresholdAnimator.threshold = threshold;
            }

            thresholdAnimator.callback = this;
            thresholdAnimator.start();
        }

        // Duration is in seconds and converted to milliseconds, so 5 gives a 5000 ms countdown.
        // Zero or negative leaves countdownTimer null.
        int countdownSec = conf.getDuration();
        if (countdownSec > 0) {
            countdownTimer = new Countdown(countdownSec * 1000L, new CloseCountdownListener(this));
            countdownTimer.start();
        }
    }

    @Override
    public final void findViews() {
        container = rootView.findViewById(R.id.yhcad_feed_container);
        shakeLayout = LayoutInflater.from(rootView.getContext()).inflate(R.layout.yhcad_f_slide_layout, null);
        shakeSlideLayout = shakeLayout.findViewById(R.id.yhcad_feed_slide_layout);
        shakeDesc = shakeLayout.findViewById(R.id.yhcad_feed_slide_des);
        // A new FeedItemState is created on each call, so the contains check only skips adding
        // when the list already holds an entry equal to it.
        registration = new FeedItemState(this);
        ListenerRegistry listenerRegistry = ListenerRegistry.instance;
        if (!listenerRegistry.listeners.contains(registration)) {
            listenerRegistry.listeners.add(registration);
        }
    }

    @Override
    public final void onShake() {
        // Same owner lookup as onRotate: the first registered state marked shown wins, and only
        // its card sends the click.
        ShakeCard owner = null;
        ListenerRegistry listenerRegistry = ListenerRegistry.instance;
        if (!listenerRegistry.listeners.isEmpty()) {
            for (FeedItemState state : listenerRegistry.listeners) {
                if (state.shown) {
                    owner = state.shakeCard;
                    break;
                }
            }
        }

        if (owner == this) {
            this.feedAd.handleClick("3", "2", true, "3", rootView);
        }

        this.jumpCount++;
        if (this.jumpCount >= this.maxJump && !listenerRegistry.listeners.isEmpty()) {
            for (FeedItemState state : listenerRegistry.listeners) {
                state.shakeCard.onDestroy();
            }
        }

    }

    @Override
    public final void onPause() {
        // Pausing does the full teardown rather than just disabling, so sensors are unregistered
        // and the card leaves the registry.
        onDestroy();
    }

    @Override
    public final void onStop() {
        // onStop only stops the hint animation and disables the animators. Sensors and the
        // registry entry stay, so onResume can switch them back on.
        if (shakeView != null && shakeView.animatedView != null) {
            shakeView.animatedView.clearAnimation();
        }

        if (thresholdAnimator != null) {
            thresholdAnimator.enabled = false;
        }

        if (rotateAnimator != null) {
            rotateAnimator.enabled = false;
        }

        if (registration != null) {
            // Clearing shown keeps onShake and onRotate from picking this card as the owner while
            // it is stopped.
            registration.shown = false;
        }

    }

    @Override
    public final void onResume() {
        if (shakeView != null) {
            shakeView.start();
        }

        if (thresholdAnimator != null) {
            thresholdAnimator.enabled = true;
        }

        if (rotateAnimator != null) {
            rotateAnimator.enabled = true;
        }

        if (registration != null) {
            registration.shown = true;
        }

    }

    /**
     * Every step checks for null, so this can run on a card whose bindData returned early or never
     * ran.
     */
    public final void onDestroy() {
        if (shakeView != null) {
            shakeView.stop();
            shakeView.setVisibility(View.GONE);
        }
        if (rotateAnimator != null) {
            // The listener is unregistered and cleared under the animator's monitor, so code
            // synchronizing on the same animator sees it either registered or null.
            synchronized (rotateAnimator) {
                if (rotateAnimator.sensorListener != null) {
                    AnimatorPool.getInstance().unregister(rotateAnimator.sensorListener);
                    rotateAnimator.sensorListener = null;
                }
            }
        }
        if (thresholdAnimator != null) {
            thresholdAnimator.stop();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        if (registration != null) {
            // Once out of the registry, this card can no longer be found as the owner by any
            // card's shake or rotate handler.
            ListenerRegistry.instance.listeners.remove(registration);
        }

        if (shakeDesc != null) {
            shakeDesc.setVisibility(View.GONE);
        }

    }

}
