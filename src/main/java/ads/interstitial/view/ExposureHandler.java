/*
 * Reports an interstitial ad's show once per instance when its data is bound. It logs the show
 * event and posts a show callback if the presenter has a listener. It then checks whether the root
 * view meets the presenter's minimum size and visible share, writes that result into each
 * third-party show URL and posts them. Finally it gives the same result to the presenter, which
 * schedules two delayed tasks.
 */
package ads.interstitial.view;

import android.text.TextUtils;
import android.view.View;

import ad.data.AdData;
import ad.sdk.internal.report.ClickUrlReporter;
import ad.sdk.internal.report.ReportCallback;
import ad.wrapper.AdDispatcher;
import ads.creative.proto.AdResponse;
import ads.creative.proto.AdType;
import ads.interstitial.callback.AdShowCallback;
import ads.interstitial.callback.InterstitialAdPresenter;
import app.monitor.AdEventReporter;
import app.webview.AdShowChecker;
import com.ixtevo.yhcadsdk.sdk.base.network.NetworkClient;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 曝光处理模块
 * 处理广告展示事件上报、曝光回调通知、第三方曝光监测
 */
public final class ExposureHandler extends AdViewBase {

    /**
     * Makes show reporting run at most once per instance, even if bindData is called again.
     */
    public final AtomicBoolean exposed = new AtomicBoolean(false);

    @Override
    public final void bindData() {
        // The base binding runs on every call; only the reporting below is guarded by the exposed
        // flag.
        super.bindData();

        // getAndSet flips the flag before the presenter check, so only the first call can ever
        // report.
        if (exposed.getAndSet(true)) {
            return;
        }

        final InterstitialAdPresenter presenter = this.adPresenter;
        if (null == presenter) {
            return;
        }
        AdEventReporter.reportAdLoadedOrShow(presenter.adData, AdType.INSERT);
        if (null != presenter.listener) {
            AdDispatcher.getInstance().post(new AdShowCallback(presenter));
        }
        final View view = rootView;
        final boolean isAdShow = AdShowChecker.getInstance().check(view, presenter.getMinShowSize(), presenter.getMinShowSize(), presenter.getMinShowPercent());
        // The check result becomes a one-character tag: "1" when the view passed, "0" otherwise.
        final String showTag = isAdShow ? "1" : "0";
        final AdData adData = adPresenter.adData;
        if (null != adData) {
            final ArrayList<String> showUrls = new ArrayList<>();
            final AdResponse response = adData.response;
            if (null != response) {
                showUrls.addAll(response.getShowUrlList());
            }
            // 获取上报器实例
            ClickUrlReporter.getInstance();
            if (!showUrls.isEmpty()) {
                for (String url : showUrls) {
                    // Every __FF_TAG__ in a show URL is replaced by that tag, so tag=__FF_TAG__
                    // becomes tag=1 for a view that passed.
                    final String trackUrl = url.replaceAll("__FF_TAG__", showTag);
                    if (TextUtils.isEmpty(trackUrl)) {
                        continue;
                    }
                    NetworkClient.postProtobuf(trackUrl, new ReportCallback(trackUrl));
                }
            }
        }
        // The presenter gets the same view and result after the third-party URLs have been posted.
        adPresenter.reportShow(view, isAdShow);
        adPresenter.scheduleLdDelay();
        adPresenter.scheduleScDelay();
    }

    @Override
    public final void onDestroy() {
        adPresenter.release();
    }
}
