/*
 * Base for feed ad holders: bindData keeps the action handler as feedAd when it is a FeedAd, and
 * reportExposure sends the show reports for that ad. reportExposure needs bindData to have set
 * feedAd first. The exposed flag is set under the object lock, so only the first call does any
 * work and later calls return at once.
 */
package ad.feed.ui;

import android.text.TextUtils;

import java.util.ArrayList;

import ad.data.AdData;
import ad.sdk.internal.report.ReportCallback;
import ad.view.action.AdActionHandler;
import ad.view.action.AdViewHolder;
import ads.creative.proto.AdResponse;
import app.feed.callback.FeedAd;
import app.webview.AdShowChecker;
import com.ixtevo.yhcadsdk.sdk.base.network.NetworkClient;

public abstract class BaseFeedHolder extends AdViewHolder {

    public FeedAd feedAd;
    public volatile boolean exposed = false;

    @Override
    public void bindData() {
        // If the handler is not a FeedAd, feedAd keeps whatever value it already had.
        final AdActionHandler ad = this.adHandler;
        if (ad instanceof FeedAd) {
            this.feedAd = (FeedAd) ad;
        }
    }

    public final synchronized void reportExposure() {
        if (!this.exposed) {
            this.exposed = true;
            // The same minimum size is passed for both width and height, with the minimum visible
            // percent.
            boolean shown = AdShowChecker.getInstance().check(this.rootView, this.feedAd.getMinShowSize(),
                                                              this.feedAd.getMinShowSize(),
                                                              this.feedAd.getMinShowPercent());
            final String ffTag = shown ? "1" : "0";
            final AdData adData = this.feedAd.adData;
            if (adData != null) {
                final ArrayList<String> showUrls = new ArrayList<>();
                final AdResponse response = adData.response;
                if (response != null) {
                    showUrls.addAll(response.getShowUrlList());
                }
                if (!showUrls.isEmpty()) {
                    for (String showUrl : showUrls) {
                        // For example, a query part tag=__FF_TAG__ becomes tag=1 when the view
                        // passed the check, or tag=0 when it did not.
                        final String trackUrl = showUrl.replaceAll("__FF_TAG__", ffTag);
                        if (TextUtils.isEmpty(trackUrl)) {
                            continue;
                        }
                        NetworkClient.postProtobuf(trackUrl, new ReportCallback(trackUrl));
                    }
                }
            }
            // Runs whether or not any show URL was posted, and also when adData is null.
            this.feedAd.reportShow(this.rootView, shown);
            this.feedAd.scheduleLdDelay();
            this.feedAd.scheduleScDelay();
        }
    }

    @Override
    public void onResume() {
    }
}
