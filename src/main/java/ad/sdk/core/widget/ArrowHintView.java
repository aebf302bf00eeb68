/*
 * A FrameLayout wrapping one arrow image; start() runs a combined rise-and-fade loop on the image,
 * and stop() clears it, leaving the image at rest.
 */
package ad.sdk.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtevo.yhcadsdk.R;

/**
 * Upward arrow that rises and fades in a loop.
 */
public class ArrowHintView extends FrameLayout {
    public final ImageView arrow;

    public ArrowHintView(Context context) {
        super(context);
        arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.yhcad_arrow_ff);
        addView(arrow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void start() {
        // Moves from 0.3 to -0.3 of the arrow's own height, which is upward, for a travel of 0.6
        // of its height per cycle.
        TranslateAnimation rise = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, -0.3f);
        rise.setRepeatCount(Animation.INFINITE);
        AlphaAnimation fade = new AlphaAnimation(1f, 0.2f);
        fade.setRepeatCount(Animation.INFINITE);
        // The set shares one interpolator, and its 800 ms duration is applied to both the rise and
        // the fade.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(rise);
        set.addAnimation(fade);
        set.setDuration(800);
        // Calling start() again replaces the running animation with a new one.
        arrow.startAnimation(set);
    }

    public void stop() {
        arrow.clearAnimation();
    }
}
