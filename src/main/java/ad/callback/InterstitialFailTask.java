/*
 * Runnable that InterstitialLoader posts when an interstitial load fails. When run, it passes the
 * error to the loader's interstitial listener, then reports the failure with the slot id, the
 * error code and the INSERT type. If no listener is set, neither the callback nor the report
 * happens.
 */
package ad.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;

import ads.creative.proto.AdType;
import app.monitor.AdEventReporter;

public final class InterstitialFailTask implements Runnable {
    public final InterstitialLoader loader;
    public final YHCAdError error;

    public InterstitialFailTask(InterstitialLoader interstitialLoader, YHCAdError error) {
        this.loader = interstitialLoader;
        this.error = error;
    }

    @Override
    public final void run() {
        YHCAdNative.InterstitialAdListener interstitialAdListener = this.loader.listener;
        if (interstitialAdListener != null) {
            interstitialAdListener.onInterstitialLoadFail(this.error);
            AdEventReporter.reportAdLoadFail(this.loader.slot.getAdSlotId(), this.error.getCode(), AdType.INSERT);
        }
    }
}
