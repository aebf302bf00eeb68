package ad.wrapper;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCSplashAd;

/**
 * Passes an ad show error to a splash ad listener when run
 */
public final class AdShowErrorTask implements Runnable {

    public final YHCAdError error;
    public final YHCSplashAd.SplashAdInteractionListener listener;

    public AdShowErrorTask(YHCSplashAd.SplashAdInteractionListener listener, YHCAdError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this task. A null listener makes run throw.
        listener.onAdShowError(error);
    }
}
