/*
 * Runnable that delivers a loaded splash ad. It gives the prebuilt SplashAdImpl to the loader's
 * listener, then reports the first raw AdResponse as loaded with the SPLASH type. Both steps are
 * skipped when no listener is set.
 */
package ad.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;

import java.util.ArrayList;
import java.util.List;

import ads.creative.proto.AdResponse;
import ads.creative.proto.AdType;
import app.monitor.AdEventReporter;
import ad.wrapper.SplashAdImpl;

public final class SplashSuccessTask implements Runnable {
    public final SplashLoader loader;
    public final SplashAdImpl splashAd;
    public final List adList;

    public SplashSuccessTask(SplashLoader loader, SplashAdImpl splashAd, ArrayList adList) {
        this.loader = loader;
        this.splashAd = splashAd;
        this.adList = adList;
    }

    @Override
    public final void run() {
        YHCAdNative.SplashAdListener listener = loader.listener;
        if (listener != null) {
            listener.onSplashLoadSuccess(splashAd);
            AdEventReporter.reportAdLoaded((AdResponse) this.adList.get(0), AdType.SPLASH);
        }
    }
}
