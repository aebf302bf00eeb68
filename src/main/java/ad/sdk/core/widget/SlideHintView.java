/*
 * A FrameLayout holding one hand image that start() scales between full and 80% size, 500 ms each
 * way without end; stop() clears the animation.
 */
package ad.sdk.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtevo.yhcadsdk.R;

/**
 * Tap hint: a hand image pulsing in place.
 */
public class SlideHintView extends FrameLayout {
    public final ImageView hand;

    public SlideHintView(Context context) {
        super(context);
        hand = new ImageView(context);
        hand.setImageResource(R.drawable.yhcad_sl_hand);
        addView(hand, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void start() {
        // The pivot is at the centre, so the hand shrinks in place rather than toward a corner.
        ScaleAnimation pulse = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(500);
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setRepeatMode(Animation.REVERSE);
        hand.startAnimation(pulse);
    }

    public void stop() {
        hand.clearAnimation();
    }
}
