/*
 * Runnable that FeedLoader posts when a feed load fails. When run, it passes the error to the
 * loader's feed listener, then reports the failure with the slot id, the error code and the FEED
 * type. If no listener is set, neither the callback nor the report happens.
 */
package ad.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;

import ads.creative.proto.AdType;
import app.monitor.AdEventReporter;

public final class FeedFailTask implements Runnable {
    public final FeedLoader loader;
    public final YHCAdError error;

    public FeedFailTask(FeedLoader feedLoader, YHCAdError error) {
        this.loader = feedLoader;
        this.error = error;
    }

    @Override
    public final void run() {
        YHCAdNative.FeedAdListener feedAdListener = this.loader.listener;
        if (feedAdListener != null) {
            feedAdListener.onFeedLoadFail(this.error);
            AdEventReporter.reportAdLoadFail(this.loader.slot.getAdSlotId(), this.error.getCode(), AdType.FEED);
        }
    }
}
