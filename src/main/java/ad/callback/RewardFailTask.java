/*
 * Runnable that RewardLoader posts when a reward video load fails. When run, it passes the error
 * to the loader's listener, then reports the failure with the slot id, the error code and the
 * REWARD_VIDEO type. If no listener is set, neither the callback nor the report happens.
 */
package ad.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;

import ads.creative.proto.AdType;
import app.monitor.AdEventReporter;

public final class RewardFailTask implements Runnable {
    public final RewardLoader loader;
    public final YHCAdError error;

    public RewardFailTask(RewardLoader rewardLoader, YHCAdError error) {
        this.loader = rewardLoader;
        this.error = error;
    }

    @Override
    public final void run() {
        YHCAdNative.RewardVideoAdListener rewardVideoAdListener = this.loader.listener;
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onRewardVideoLoadFail(this.error);
            AdEventReporter.reportAdLoadFail(this.loader.slot.getAdSlotId(), this.error.getCode(), AdType.REWARD_VIDEO);
        }
    }
}
