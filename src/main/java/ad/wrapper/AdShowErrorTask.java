package ad.wrapper;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCSplashAd;

/**
 * Passes an ad show error to a splash ad listener when run
 */
public final class AdShowErrorTask implements Runnable {

    public final YHCAdError error;
    public final YHCSplashAd.SplashAdInteractionListener listener;

    /**
     * The constructor takes AdErrorImpl, but the field is typed as the YHCAdError interface the
     * listener receives.
     */
    public AdShowErrorTask(YHCSplashAd.SplashAdInteractionListener listener, AdErrorImpl error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this task. A null listener makes run throw.
        listener.onAdShowError(error);
    }
}
