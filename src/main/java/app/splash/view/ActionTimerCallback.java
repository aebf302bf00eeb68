/*
 * Countdown callback for SplashActionView's click timer. When the timer finishes, it stops the
 * click hint if one was created and empties the click area. Ticks are ignored.
 */
package app.splash.view;

import app.webview.CountdownListener;

public final class ActionTimerCallback implements CountdownListener {
    public final SplashActionView actionView;

    public ActionTimerCallback(SplashActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onFinish() {
        if (actionView.clickArea == null) {
            return;
        }
        if (actionView.clickHint != null) {
            actionView.clickHint.stop();
        }
        // Removes whichever image or hint bindData added to the click area.
        actionView.clickArea.removeAllViews();
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}
