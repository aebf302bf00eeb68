/*
 * Runnable that FeedAd.show posts to deliver a show error and its view to the ad listener. The
 * constructor accepts only a BuildViewError, though the field is typed as any YHCAdError.
 */
package app.feed.callback;

import android.view.View;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class ShowErrorRunnable implements Runnable {
    public final FeedAd ad;
    public final View view;
    public final YHCAdError error;

    public ShowErrorRunnable(final FeedAd ad, final View view, final BuildViewError error) {
        this.ad = ad;
        this.view = view;
        this.error = error;
    }

    @Override
    public void run() {
        this.ad.listener.onAdShowError(this.view, this.error);
    }
}
