/*
 * A FrameLayout around one image whose drawable is chosen by style and can be swapped later with
 * setShakeImage; start() runs an endless wobble on it, and stop() clears it.
 */
package ad.sdk.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtevo.yhcadsdk.R;

/**
 * Shake hint: a phone image wobbling about its centre. Style 0 is the white image, any other the
 * gray one.
 */
public class ProgressHintView extends FrameLayout {
    public final ImageView animatedView;

    public ProgressHintView(Context context, int style) {
        super(context);
        animatedView = new ImageView(context);
        animatedView.setImageResource(style == 0 ? R.drawable.yhcad_sk_img_white : R.drawable.yhcad_sk_img_gray);
        addView(animatedView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Replaces the style-chosen image; an animation already running keeps going on the same view.
     */
    public void setShakeImage(int drawableRes) {
        animatedView.setImageResource(drawableRes);
    }

    public void start() {
        // Pivots at the centre and swings from -20° to +20° in 300 ms, then back in reverse, so a
        // full back-and-forth takes 600 ms.
        RotateAnimation wobble = new RotateAnimation(-20f, 20f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        wobble.setDuration(300);
        wobble.setRepeatCount(Animation.INFINITE);
        wobble.setRepeatMode(Animation.REVERSE);
        animatedView.startAnimation(wobble);
    }

    public void stop() {
        animatedView.clearAnimation();
    }
}
