/*
 * Glide listener that moves an image feed ad on to its show step once the image request ends.
 * Success reports the show event and, if the ad has a listener, posts a show task; failure hands
 * off to the ad's own show call with the holder's root view.
 */
package ad.feed.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ad.wrapper.AdDispatcher;
import ads.creative.proto.AdType;
import app.feed.callback.FeedAd;
import app.feed.callback.ShowAdRunnable;
import app.monitor.AdEventReporter;

public final class FeedImageListener implements RequestListener<Drawable> {
    /**
     * Supplies feedAd and rootView at callback time, so both must be set before the request
     * finishes.
     */
    public final ImageFeedHolder holder;

    public FeedImageListener(ImageFeedHolder imageFeedHolder) {
        this.holder = imageFeedHolder;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.holder.feedAd.show(this.holder.rootView);
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        FeedAd feedAd = this.holder.feedAd;
        View view = this.holder.rootView;
        AdEventReporter.reportAdLoadedOrShow(feedAd.adData, AdType.FEED);
        if (feedAd.listener != null) {
            AdDispatcher.getInstance().post(new ShowAdRunnable(feedAd, view));
        }
        return false;
    }
}
