/*
 * Feed-type action handler that relays show errors, closes and clicks to the app's interaction
 * listener. It does this by posting runnables to AdDispatcher, so the callbacks run through the
 * dispatcher rather than inside the calling method. Each relay checks that listener is set before
 * posting.
 */
package app.feed.callback;

import android.view.View;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCFeedAd;

import java.util.ArrayList;

import ad.view.action.AdActionHandler;
import ad.wrapper.AdDispatcher;
import ads.creative.proto.AdType;
import app.monitor.AdEventReporter;

public final class FeedAd extends AdActionHandler {
    public YHCFeedAd.FeedAdInteractionListener listener;
    public ArrayList<FeedPlugin> plugins;

    @Override
    public final AdType getAdSlotType() {
        return AdType.FEED;
    }

    /**
     * Does not display anything. It reports the error to AdEventReporter and records a show
     * failure with code 4, even when no listener is set.
     */
    public final void show(final View view) {
        final BuildViewError error = new BuildViewError();
        AdEventReporter.reportAdShowError(this.adData, error, AdType.FEED);
        if (this.listener != null) {
            AdDispatcher.getInstance().post(new ShowErrorRunnable(this, view, error));
        }

        this.reportShowFail(view, "4");
    }

    public final void close(final View view) {
        if (this.listener != null) {
            AdDispatcher.getInstance().post(new CloseAdRunnable(this, view));
        }
        if (this.plugins != null) {
            for (FeedPlugin plugin : this.plugins) {
            }
        }
    }

    @Override
    public final void onAdAction() {
        if (this.listener != null) {
            AdDispatcher.getInstance().post(new ClickAdRunnable(this));
        }

        if (this.plugins != null) {
            for (FeedPlugin plugin : this.plugins) {
            }
        }

    }

    @Override
    public final void release() {
        super.release();
        // plugins is cleared only together with a non-null listener, so an ad that never had a
        // listener keeps its plugin list after release.
        if (this.listener != null) {
            this.listener = null;
            this.plugins = null;
        }
    }
}
