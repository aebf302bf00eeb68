/*
 * Runnable that delivers a loaded interstitial. It hands the prebuilt InterstitialAdImpl to the
 * loader's listener and then reports the load with the INSERT type. The raw ads list is kept only
 * so that report can read its first entry.
 */
package ad.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCInterstitialAd;

import java.util.ArrayList;
import java.util.List;

import ads.creative.proto.AdResponse;
import ads.creative.proto.AdType;
import ad.wrapper.InterstitialAdImpl;
import app.monitor.AdEventReporter;

public final class InterstitialSuccessTask implements Runnable {
    public final InterstitialLoader loader;
    public final YHCInterstitialAd interstitialAd;
    public final List adList;

    public InterstitialSuccessTask(InterstitialLoader interstitialLoader, InterstitialAdImpl interstitialAdImpl, ArrayList adList) {
        this.loader = interstitialLoader;
        this.interstitialAd = interstitialAdImpl;
        this.adList = adList;
    }

    @Override
    public final void run() {
        YHCAdNative.InterstitialAdListener interstitialAdListener = this.loader.listener;
        if (interstitialAdListener != null) {
            interstitialAdListener.onInterstitialLoadSuccess(this.interstitialAd);
            // The report reads the first raw entry, the same one InterstitialLoader wrapped. It is
            // sent only when a listener exists.
            AdEventReporter.reportAdLoaded((AdResponse) this.adList.get(0), AdType.INSERT);
        }
    }
}
