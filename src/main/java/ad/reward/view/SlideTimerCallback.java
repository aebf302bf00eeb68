/*
 * When the slide countdown ends, cancels the owner's countdown, stops its slide animation and
 * clears its container. All of this is skipped when the container is null, and ticks are ignored.
 */
package ad.reward.view;

import app.webview.CountdownListener;

public final class SlideTimerCallback implements CountdownListener {
    public final SlideInteractionView owner;

    public SlideTimerCallback(SlideInteractionView owner) {
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (owner.container != null) {
            if (owner.countDown != null) {
                owner.countDown.cancel();
            }
            if (owner.slideAnimView != null) {
                owner.slideAnimView.stop();
            }
            owner.container.removeAllViews();
        }
    }
}
