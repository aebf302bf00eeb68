/*
 * Finishes showing an ImageCard once Glide's image request ends. On failure it shows the ad
 * straight away. On success it reports the load and, if the ad has a listener, posts a
 * ShowAdRunnable through AdDispatcher.
 */
package ad.feed.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ad.wrapper.AdDispatcher;
import app.feed.callback.FeedAd;
import app.feed.callback.ShowAdRunnable;
import app.monitor.AdEventReporter;
import ads.creative.proto.AdType;

public final class ImageReadyListener implements RequestListener<Drawable> {
    public final ImageCard owner;

    public ImageReadyListener(ImageCard owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        owner.feedAd.show(owner.rootView);
        // Returning false lets Glide go on to put the error drawable into the image view.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        FeedAd feedAd = owner.feedAd;
        View view = owner.rootView;
        AdEventReporter.reportAdLoadedOrShow(feedAd.adData, AdType.FEED);

        if (feedAd.listener != null) {
            ShowAdRunnable runnable = new ShowAdRunnable(feedAd, view);
            AdDispatcher.getInstance().post(runnable);
        }

        // As above, false leaves Glide to set the loaded drawable into the target itself.
        return false;
    }
}
