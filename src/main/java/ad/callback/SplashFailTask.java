/*
 * Runnable that SplashLoader posts when a splash load fails. When run, it passes the error to the
 * loader's splash listener, then reports the failure with the slot id, the error code and the
 * SPLASH type. If no listener is set, nothing happens.
 */
package ad.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;

import ads.creative.proto.AdType;
import app.monitor.AdEventReporter;

public final class SplashFailTask implements Runnable {
    public final SplashLoader loader;
    public final YHCAdError error;

    public SplashFailTask(SplashLoader loader, YHCAdError error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        YHCAdNative.SplashAdListener listener = loader.listener;
        if (listener != null) {
            listener.onSplashLoadFail(this.error);
            AdEventReporter.reportAdLoadFail(loader.slot.getAdSlotId(), this.error.getCode(), AdType.SPLASH);
        }
    }
}
