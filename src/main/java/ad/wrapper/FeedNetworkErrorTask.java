/*
 * Runnable that getFeedAdView posts through AdDispatcher on a connectivity failure; when run, it
 * passes the stored error to the feed listener's onAdShowError with a null view.
 */
package ad.wrapper;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

/**
 * 网络错误任务
 * 通知监听器展示失败
 */
public final class FeedNetworkErrorTask implements Runnable {
    public final FeedAdImpl feedAd;
    public final YHCAdError error;

    public FeedNetworkErrorTask(FeedAdImpl feedAd, FeedNetworkError error) {
        this.feedAd = feedAd;
        this.error = error;
    }
    
    @Override
    public final void run() {
        feedAd.feedListener.onAdShowError(null, error);
    }
}
