/*
 * Countdown callback for SplashSlideView's slide timer. On finish it cancels that timer, stops the
 * slide animation and removes every slide prompt view. It does nothing when the slide container is
 * null, and ticks are ignored.
 */
package app.splash.view;

import app.webview.CountdownListener;

public final class SlideAutoCallback implements CountdownListener {
    public final SplashSlideView slideView;

    public SlideAutoCallback(SplashSlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public final void onFinish() {
        if (slideView.slideContainer == null) {
            return;
        }
        if (slideView.slideTimer != null) {
            slideView.slideTimer.cancel();
        }
        if (slideView.slideAnimation != null) {
            slideView.slideAnimation.stop();
        }
        slideView.slideContainer.removeAllViews();
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}
