/*
 * Countdown listener for ShakeAdView's shake timer. When the timer ends, every view in the shake
 * container is removed; the sensors are not stopped here, and ticks are ignored.
 */
package app.splash.view;

import app.webview.CountdownListener;

public final class ShakeClearCallback implements CountdownListener {

    public final ShakeAdView shakeAdView;

    public ShakeClearCallback(ShakeAdView shakeAdView) {
        this.shakeAdView = shakeAdView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (shakeAdView.shakeContainer != null) {
            shakeAdView.shakeContainer.removeAllViews();
        }
    }
}
