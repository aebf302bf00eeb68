/*
 * Carries one error to the presenter's listener as a Runnable. The error is fixed at construction,
 * but the listener is looked up only when the task runs, so a release before then drops the call.
 */
package ads.interstitial.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class AdShowErrorCallback implements Runnable {
    public final InterstitialAdPresenter owner;
    public final YHCAdError error;

    public AdShowErrorCallback(InterstitialAdPresenter owner, YHCAdError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        if (owner.listener != null) {
            owner.listener.onAdShowError(error);
        }
    }
}
