/*
 * When the shake countdown ends, removes every prompt view from the shake view's container;
 * detectors and animations are not stopped here.
 */
package ad.reward.view;

import app.webview.CountdownListener;

public final class ShakeTimerCallback implements CountdownListener {
    public final ShakeInteractionView shakeView;

    public ShakeTimerCallback(ShakeInteractionView shakeView) {
        this.shakeView = shakeView;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (shakeView.container != null) {
            shakeView.container.removeAllViews();
        }
    }
}
