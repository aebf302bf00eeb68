/*
 * Runnable that completes a feed load. It wraps every AdResponse in the list as a FeedAdImpl,
 * built from the loader's context and the shared BidResponse, and reports each one as loaded. It
 * then hands the whole list to the feed listener.
 */
package ad.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCFeedAd;

import java.util.ArrayList;
import java.util.List;

import ads.creative.proto.BidResponse;
import ads.creative.proto.AdResponse;
import ads.creative.proto.AdType;
import app.monitor.AdEventReporter;
import ad.wrapper.FeedAdImpl;

public final class FeedSuccessTask implements Runnable {
    public final FeedLoader loader;
    public final List adList;
    public final BidResponse bidResponse;

    public FeedSuccessTask(FeedLoader feedLoader, ArrayList adList, BidResponse bidResponse) {
        this.loader = feedLoader;
        this.adList = adList;
        this.bidResponse = bidResponse;
    }

    @Override
    public final void run() {
        ArrayList<YHCFeedAd> feedAds = new ArrayList<>();
        // The raw list is cast here, so every entry must be an AdResponse. An empty list yields an
        // empty result list and no loaded reports.
        for (AdResponse adResponse : (List<AdResponse>) this.adList) {
            feedAds.add(new FeedAdImpl(this.loader.context, adResponse, this.bidResponse));
            AdEventReporter.reportAdLoaded(adResponse, AdType.FEED);
        }
        // The loaded reports above go out even when no listener is set, unlike the other ad types,
        // which report only after a listener callback.
        YHCAdNative.FeedAdListener feedAdListener = this.loader.listener;
        if (feedAdListener != null) {
            feedAdListener.onFeedLoadSuccess(feedAds);
        }
    }
}
