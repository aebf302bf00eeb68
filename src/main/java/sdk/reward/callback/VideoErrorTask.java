/*
 * Runnable that passes a playback error to the ad's listener; notifyError posts it through
 * AdDispatcher, only when a listener was set at that moment.
 */
package sdk.reward.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class VideoErrorTask implements Runnable {
    public final RewardVideoAd ad;
    public final YHCAdError error;

    public VideoErrorTask(RewardVideoAd ad, YHCAdError error) {
        this.ad = ad;
        // The error is kept from construction and passed unchanged to onVideoError.
        this.error = error;
    }

    @Override
    public final void run() {
        this.ad.listener.onVideoError(this.error);
    }
}
