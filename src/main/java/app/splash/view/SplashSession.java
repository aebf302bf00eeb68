/*
 * Routes countdown and session events to the splash action. Ticks go to the countdown view's timer
 * listener, and the finish notifies the view first and then the action. A close with any reason is
 * treated as a skip.
 */
package app.splash.view;

import ad.countdown.CountdownTimerListener;
import ad.event.AdSession;
import app.splash.SplashAction;
import app.webview.CountdownListener;

/**
 * The splash page's session: a skip closes it (onSkippedAd), and the end of the countdown ends
 * the show (onAdShowEnd).
 */
public final class SplashSession extends AdSession implements CountdownListener {
    public final SplashAction action;
    public final CountdownTimerListener timerListener;

    public SplashSession(SplashAction action, CountdownTimerListener timerListener) {
        this.action = action;
        this.timerListener = timerListener;
    }

    @Override
    public final void close(String reason) {
        // The reason string is ignored, so every close becomes onSkippedAd.
        action.onSkipped();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        timerListener.onTick(millisUntilFinished);
    }

    @Override
    public final void onFinish() {
        timerListener.onFinish();
        action.onShowEnd();
    }
}
