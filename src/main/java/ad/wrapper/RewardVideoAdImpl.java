/*
 * Launches one reward video ad. showRewardVideoAd checks for a live Activity, network connectivity
 * and isAdReady, in that order, then starts playback through RewardVideoActivityProxy with a
 * forwarder back to this object. Each failure is reported whether or not a listener is set, and is
 * sent to onVideoError. The Activity and network failures are posted through AdDispatcher, the
 * readiness failure is delivered inline, and each one ends the call.
 */
package ad.wrapper;

import android.app.Activity;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCRewardVideoAd;

import ad.display.RewardVideoActivityProxy;
import ad.sdk.internal.lifecycle.ActivityTracker;
import app.monitor.AdEventReporter;
import ads.creative.proto.AdResponse;
import ads.creative.proto.AdType;
import ads.creative.proto.BidResponse;
import app.webview.AppContextHolder;
import app.webview.NetworkUtils;

/**
 * 激励视频广告实现
 * 管理激励视频的展示和奖励
 */
public final class RewardVideoAdImpl extends AdBase implements YHCRewardVideoAd {
    /**
     * App listener, read at event time by RewardAdInteractionForwarder and both error tasks.
     */
    public RewardAdInteractionListener rewardListener;
    
    public RewardVideoAdImpl(AdResponse adResponse, BidResponse bidResponse) {
        super(adResponse, bidResponse);
        rewardListener = null;
    }

    /**
     * 清除监听器
     */
    @Override
    public final void destroy() {
        // Only the listener is cleared; a later show still runs its checks and reports, but
        // notifies no one.
        rewardListener = null;
    }

    @Override
    public final void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        // 上报API调用
        AdEventReporter.reportApiCalled("Reward setRewardAdInteractionListener", null);
        rewardListener = listener;
    }

    @Override
    public final void showRewardVideoAd(Activity activity) {
        // 上报API调用
        AdEventReporter.reportApiCalled("Reward showRewardVideoAd", null);
        // A null or finishing Activity falls back to the tracked current Activity; the next check
        // fails only if that one is also unusable.
        if (null == activity || activity.isFinishing()) {
            activity = ActivityTracker.getInstance().getCurrentActivity();
        }
        if (null == activity || activity.isFinishing()) {
            adData.reportError(null, "1");
            RewardActivityMissingError error = new RewardActivityMissingError();
            if (null != rewardListener) {
                // Posted rather than called inline, so onVideoError arrives after
                // showRewardVideoAd has returned; the callback report is made at once.
                AdDispatcher.getInstance().post(new RewardActivityErrorTask(this, error));
                AdEventReporter.reportAdCallback(adData, AdType.REWARD_VIDEO, 
                        "onVideoError");
            }
            AdEventReporter.reportAdShowError(adData, error, AdType.REWARD_VIDEO);
            return;
        }

        // Connectivity is checked on the application context, independent of the Activity.
        if (!NetworkUtils.isNetworkConnected(AppContextHolder.getInstance().getContext())) {
            adData.reportError(null, "7");
            RewardNetworkError error = new RewardNetworkError();
            if (null != rewardListener) {
                AdDispatcher.getInstance().post(new RewardNetworkErrorTask(this, error));
                AdEventReporter.reportAdCallback(adData, AdType.REWARD_VIDEO, 
                        "onVideoError");
            }
            AdEventReporter.reportAdShowError(adData, error, AdType.REWARD_VIDEO);
            return;
        }

        if (!isAdReady()) {
            adData.reportError(null, "2");
            YHCAdError error = new RewardAdExpiredError();
            if (null != rewardListener) {
                // The readiness failure is delivered synchronously, unlike the two posted failures
                // above.
                rewardListener.onVideoError(error);
                AdEventReporter.reportAdCallback(adData, AdType.REWARD_VIDEO,
                        "onVideoError");
            }
            AdEventReporter.reportAdShowError(adData, error, AdType.REWARD_VIDEO);
            return;
        }
        // Hand-off point: the Activity is non-null and not finishing here, and all further events
        // come back through RewardAdInteractionForwarder.
        RewardVideoActivityProxy.launch(activity, 
                adData, new RewardAdInteractionForwarder(this));
    }
}
