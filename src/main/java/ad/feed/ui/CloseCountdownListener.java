package ad.feed.ui;

import android.view.View;

import app.webview.CountdownListener;

public final class CloseCountdownListener implements CountdownListener {
    public final ShakeCard holder;

    public CloseCountdownListener(ShakeCard holder) {
        this.holder = holder;
    }

    /**
     * When the countdown ends, hides the shake layout and stops the shake view. Ticks are
     * ignored.
     */
    @Override
    public final void onFinish() {
        if (holder.shakeLayout != null) {
            holder.shakeLayout.setVisibility(View.GONE);
        }
        if (holder.shakeView != null) {
            holder.shakeView.stop();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}
