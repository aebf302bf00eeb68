/*
 * Runnable that passes the given view to the ad listener's show callback; it reads the listener
 * only when it runs.
 */
package app.feed.callback;

import android.view.View;

public final class ShowAdRunnable implements Runnable {
    public final FeedAd ad;
    public final View view;

    public ShowAdRunnable(final FeedAd ad, final View view) {
        this.ad = ad;
        this.view = view;
    }

    @Override
    public void run() {
        this.ad.listener.onAdShow(this.view);
    }
}
