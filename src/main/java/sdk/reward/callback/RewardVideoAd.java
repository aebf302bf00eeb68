/*
 * Reward-video ad handler that turns ad events into listener callbacks. Clicks and errors are
 * wrapped in task Runnables and posted through AdDispatcher, and only while a listener is set;
 * release clears the listener, so events after it post nothing. Errors are reported to
 * AdEventReporter even without a listener.
 */
package sdk.reward.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCRewardVideoAd;

import java.util.concurrent.atomic.AtomicBoolean;

import ad.view.action.AdActionHandler;
import ad.data.AdData;
import app.monitor.AdEventReporter;
import ads.creative.proto.AdType;
import ad.wrapper.AdDispatcher;

public final class RewardVideoAd extends AdActionHandler {

    public boolean rewardGranted;
    private final AtomicBoolean lock = new AtomicBoolean(false);

    @Override
    public final void onAdAction() {
        // No listener means no click task is posted.
        if (listener != null) {
            AdDispatcher.getInstance().post(new AdVideoClickTask(this));
        }
    }

    @Override
    public final void release() {
        super.release();
        // Clearing after super.release makes later listener checks in this class and in
        // RewardCountDownListener skip their callbacks.
        if (listener != null) {
            listener = null;
        }
    }

    public final void notifyError(YHCAdError error) {
        AdData adData = this.adData;
        // Reported before the listener check, so every error is recorded even when no callback
        // follows.
        AdEventReporter.reportAdShowError(adData, error, AdType.REWARD_VIDEO);
        YHCRewardVideoAd.RewardAdInteractionListener listener = this.listener;
        if (listener == null) {
            return;
        }

        AdDispatcher.getInstance().post(new VideoErrorTask(this, error));
    }

    @Override
    public final AdType getAdSlotType() {
        return AdType.REWARD_VIDEO;
    }

    /**
     * Set by the code that shows the ad, read by the callback tasks, and set to null by release.
     */
    public YHCRewardVideoAd.RewardAdInteractionListener listener;
}
