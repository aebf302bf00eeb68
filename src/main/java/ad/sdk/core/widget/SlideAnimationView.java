/*
 * A curve image, shown only in the across mode, sits beneath a 40 dp hand image. setDirection
 * cancels any running animator and starts a new 0-to-1 ValueAnimator whose update listener moves
 * the hand according to the mode. stop() also puts the hand's translation and alpha back to rest.
 * animationCount is read only inside setDirection, so it has to be set before that call.
 */
package ad.sdk.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtevo.yhcadsdk.R;

/**
 * Slide hint: a hand moving left and right (0), across the curve (1) or up (2), repeated
 * animationCount times (-1 = forever). setDirection (re)starts the loop.
 */
public class SlideAnimationView extends FrameLayout {
    public static final int SLIDE_LEFT_RIGHT = 0;
    public static final int SLIDE_ACROSS = 1;
    public static final int SLIDE_UP = 2;

    public final ImageView hand;
    public final ImageView curve;
    public int animationCount = ValueAnimator.INFINITE;
    public ValueAnimator animator;

    public SlideAnimationView(Context context) {
        super(context);
        curve = new ImageView(context);
        curve.setImageResource(R.drawable.yhcad_sl_curve);
        curve.setVisibility(GONE);
        addView(curve, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // 40 dp converted to pixels, e.g. 120 px at density 3.
        int handSize = (int) (40 * context.getResources().getDisplayMetrics().density);
        hand = new ImageView(context);
        hand.setImageResource(R.drawable.yhcad_sl_hand);
        addView(hand, new LayoutParams(handSize, handSize, Gravity.CENTER));
    }

    public void setAnimationCount(int count) {
        this.animationCount = count;
    }

    public void setDirection(final int mode) {
        stop();
        curve.setVisibility(mode == SLIDE_ACROSS ? VISIBLE : GONE);
        // Travel in pixels, also 40 dp; each mode maps t in [0,1] onto this distance.
        final float distance = 40 * getResources().getDisplayMetrics().density;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(mode == SLIDE_LEFT_RIGHT ? 800 : 1200);
        // ValueAnimator counts extra runs, so a count of 2 plays three times, and INFINITE loops
        // until cancelled.
        animator.setRepeatCount(animationCount);
        // Left-right reverses to sweep back; the other modes jump back to the start each cycle.
        animator.setRepeatMode(mode == SLIDE_LEFT_RIGHT ? ValueAnimator.REVERSE : ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                if (mode == SLIDE_UP) {
                    // Up: the hand moves from +distance to -distance, below centre to above, while
                    // fading to 0.3 alpha.
                    hand.setTranslationY(distance * (1 - 2 * t));
                    hand.setAlpha(1 - t * 0.7f);
                } else if (mode == SLIDE_ACROSS) {
                    hand.setTranslationX(distance * (2 * t - 1));
                    // Across: x sweeps from -distance to +distance while y rises by up to half the
                    // distance at t = 0.5, tracing an arc; e.g. with a distance of 120 the hand
                    // peaks 60 px above centre.
                    hand.setTranslationY(-distance * (float) Math.sin(Math.PI * t) * 0.5f);
                } else {
                    // Any other mode value, unknown ones included, gets the plain horizontal
                    // sweep.
                    hand.setTranslationX(distance * (2 * t - 1));
                }
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            // The reset means a mode switch never inherits the previous mode's offset or fade.
            animator = null;
        }
        hand.setTranslationX(0f);
        hand.setTranslationY(0f);
        hand.setAlpha(1f);
    }
}
