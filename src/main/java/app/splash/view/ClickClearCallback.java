/*
 * Countdown listener that runs when ShakeAdView's click-area timer ends. It cancels that timer,
 * stops the slide hint animation and removes every view from the click area. Ticks are ignored,
 * and nothing happens if the click area was never found.
 */
package app.splash.view;

import app.webview.CountdownListener;

public final class ClickClearCallback implements CountdownListener {
    public final ShakeAdView shakeAdView;

    public ClickClearCallback(ShakeAdView shakeAdView) {
        this.shakeAdView = shakeAdView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (shakeAdView.clickArea != null) {
            if (shakeAdView.clickTimer != null) {
                shakeAdView.clickTimer.cancel();
            }
            if (shakeAdView.clickHintView != null) {
                shakeAdView.clickHintView.stop();
            }
            shakeAdView.clickArea.removeAllViews();
        }
    }
}
