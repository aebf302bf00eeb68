/*
 * Runnable that tells the ad's listener about a click, always passing a null view, since the
 * constructor never sets one.
 */
package app.feed.callback;

import android.view.View;

public final class ClickAdRunnable implements Runnable {
    public final FeedAd ad;
    public final View view;

    public ClickAdRunnable(final FeedAd ad) {
        this.ad = ad;
        this.view = null;
    }

    @Override
    public final void run() {
        this.ad.listener.onAdClicked(this.view);
    }
}
