/*
 * Countdown listener that does nothing on ticks and, when the countdown finishes, empties the host
 * view's container.
 */
package ads.interstitial.view;

import app.webview.CountdownListener;

/**
 * 容器移除监听
 */
public final class ContainerClearListener implements CountdownListener {
    public final ShakeArrowAdView host;

    public ContainerClearListener(ShakeArrowAdView host) {
        this.host = host;
    }

    @Override
    public final void onTick(long millisTillFinished) {
    }

    @Override
    public final void onFinish() {
        // A host whose container was never set is skipped, so finishing is a no-op rather than a
        // crash.
        if (host.container != null) {
            host.container.removeAllViews();
        }
    }
}
