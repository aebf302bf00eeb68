/*
 * Listens to the SlideAdHolder countdown: when it finishes, hides the slide prompt and stops its
 * hint animation if one was created, while ticks are ignored.
 */
package ad.feed.ui;

import android.view.View;

import app.webview.CountdownListener;

public final class SlideCountdownListener implements CountdownListener {
    public final SlideAdHolder holder;

    public SlideCountdownListener(SlideAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFinish() {
        if (holder.slideView != null) {
            holder.slideView.setVisibility(View.GONE);
        }
        if (holder.slideHint != null) {
            holder.slideHint.stop();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}
