/*
 * Countdown callback for SplashSlideView's click timer. On finish it cancels the timer, stops the
 * click hint and empties the click area. It does nothing when the click area is null, and ticks
 * are ignored.
 */
package app.splash.view;

import app.webview.CountdownListener;

public final class SlideClickCallback implements CountdownListener {
    public final SplashSlideView slideView;

    public SlideClickCallback(SplashSlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public final void onFinish() {
        if (slideView.clickArea == null) {
            return;
        }
        if (slideView.clickTimer != null) {
            slideView.clickTimer.cancel();
        }
        if (slideView.clickHint != null) {
            slideView.clickHint.stop();
        }
        slideView.clickArea.removeAllViews();
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}
