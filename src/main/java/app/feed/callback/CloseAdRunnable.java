/*
 * Runnable that passes the given view to the ad listener's close callback; FeedAd.close posts it
 * to the dispatcher.
 */
package app.feed.callback;

import android.view.View;

public final class CloseAdRunnable implements Runnable {
    public final FeedAd ad;
    public final View view;

    public CloseAdRunnable(final FeedAd ad, final View view) {
        this.ad = ad;
        this.view = view;
    }

    @Override
    public void run() {
        this.ad.listener.onAdClose(this.view);
    }
}
