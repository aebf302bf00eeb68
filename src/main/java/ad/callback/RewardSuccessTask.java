/*
 * Runnable that delivers a loaded reward video. It gives the prebuilt RewardVideoAdImpl to the
 * loader's listener and then reports the first raw AdResponse as loaded with the REWARD_VIDEO
 * type. Both steps are skipped when the loader has no listener.
 */
package ad.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCRewardVideoAd;

import java.util.ArrayList;
import java.util.List;

import ads.creative.proto.AdResponse;
import ads.creative.proto.AdType;
import ad.wrapper.RewardVideoAdImpl;
import app.monitor.AdEventReporter;

public final class RewardSuccessTask implements Runnable {
    public final RewardLoader loader;
    public final YHCRewardVideoAd rewardAd;
    public final List adList;

    public RewardSuccessTask(RewardLoader rewardLoader, RewardVideoAdImpl rewardVideoAd, ArrayList adList) {
        this.loader = rewardLoader;
        this.rewardAd = rewardVideoAd;
        this.adList = adList;
    }

    @Override
    public final void run() {
        YHCAdNative.RewardVideoAdListener rewardVideoAdListener = this.loader.listener;
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onRewardVideoLoadSuccess(this.rewardAd);
            AdEventReporter.reportAdLoaded((AdResponse) this.adList.get(0), AdType.REWARD_VIDEO);
        }
    }
}
