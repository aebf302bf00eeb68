/*
 * Hides a SlideCard's slide prompt and stops its animation when the card's countdown ends; ticks
 * are ignored.
 */
package ad.feed.ui;

import android.view.View;

import app.webview.CountdownListener;
import ad.sdk.core.widget.SlideAnimationView;

public final class SlideTimerCallback implements CountdownListener {
    public final SlideCard owner;

    public SlideTimerCallback(SlideCard owner) {
        this.owner = owner;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        View view = this.owner.slideView;
        if (view != null) {
            // Hiding slideView removes the prompt but leaves the container's touch listener in
            // place, so swipes still open the ad.
            view.setVisibility(View.GONE);
        }

        SlideAnimationView ani = this.owner.slideAnimation;
        if (ani != null) {
            ani.stop();
        }

    }
}
