/*
 * Fires a reward ad's impression reports the first time its view holder is bound. After the
 * parent's binding, that first call reports the show event and posts a show task when a listener
 * is attached. It then measures how visible the root view is and sends each configured show URL
 * with that result inserted. Later calls return right after super.bindData.
 */
package ad.reward.view;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.data.AdData;
import ad.wrapper.AdDispatcher;
import ad.display.BackPressHandler;
import app.monitor.AdEventReporter;
import ads.creative.proto.AdResponse;
import ads.creative.proto.AdType;
import sdk.reward.callback.AdShowTask;
import ad.sdk.internal.report.ClickUrlReporter;
import ad.sdk.internal.report.ReportCallback;
import app.webview.AdShowChecker;
import com.ixtevo.yhcadsdk.sdk.base.network.NetworkClient;

public final class ImpressionTracker extends RewardViewHolder {
    /**
     * One-shot latch: getAndSet lets exactly one bindData call do the reporting, even across
     * threads.
     */
    public final AtomicBoolean shown = new AtomicBoolean(false);

    public ImpressionTracker(BackPressHandler host) {
        super(host);
    }

    @Override
    public final void bindData() {
        super.bindData();
        if (shown.getAndSet(true)) return;
        if (rewardAd != null) {
            AdEventReporter.reportAdLoadedOrShow(rewardAd.adData, AdType.REWARD_VIDEO);
            if (rewardAd.listener != null) {
                AdDispatcher.getInstance().post(new AdShowTask(rewardAd));
            }
            // The same minimum size is passed for both size arguments. The boolean result drives
            // both the URL flag and reportShow.
            boolean isShow = AdShowChecker.getInstance().check(
                    rootView,
                    rewardAd.getMinShowSize(),
                    rewardAd.getMinShowSize(),
                    rewardAd.getMinShowPercent()
            );
            String showFlag = isShow ? "1" : "0";
            AdData adData = rewardAd.adData;
            if (adData != null) {
                ArrayList<String> showUrls = new ArrayList<>();
                AdResponse response = adData.response;
                if (response != null) {
                    showUrls.addAll(response.getShowUrlList());
                }
                ClickUrlReporter.getInstance();
                if (!showUrls.isEmpty()) {
                    // each show url gets the visibility flag in place of its tag
                    for (String showUrl : showUrls) {
                        String url = showUrl.replaceAll("__FF_TAG__", showFlag);
                        // The tag replacement never leaves a URL empty, so only entries that were
                        // empty to begin with are skipped.
                        if (TextUtils.isEmpty(url)) {
                            continue;
                        }
                        NetworkClient.postProtobuf(url, new ReportCallback(url));
                    }
                }
            }
            // Runs after the URL posts and before the two scheduling calls, all of them only on
            // the first bind.
            rewardAd.reportShow(rootView, isShow);
            rewardAd.scheduleLdDelay();
            rewardAd.scheduleScDelay();
        }
    }
}
