/*
 * Relays the renderer's interstitial events to the app listener held by InterstitialAdImpl and
 * logs each one under AdType.INSERT. Every callback reads interstitialListener when the event
 * arrives, forwards the event first and reports it second. When no listener is set, the event is
 * dropped unreported.
 */
package ad.wrapper;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCInterstitialAd;

import app.monitor.AdEventReporter;
import ads.creative.proto.AdType;

/**
 * 插屏广告交互转发器
 * 将SDK事件转发给应用层
 */
public final class InterstitialAdInteractionForwarder 
        implements YHCInterstitialAd.InterstitialAdInteractionListener {
    /**
     * Owning ad; the forwarder never caches its listener, so a listener set after show still
     * receives later events.
     */
    public final InterstitialAdImpl interstitialAd;
    
    public InterstitialAdInteractionForwarder(InterstitialAdImpl interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
    
    @Override
    public final void onAdClicked() {
        if (interstitialAd.interstitialListener != null) {
            interstitialAd.interstitialListener.onAdClicked();
            AdEventReporter.reportAdCallback(interstitialAd.adData, AdType.INSERT,
                    "onAdClicked");
        }
    }

    @Override
    public final void onAdClose() {
        if (interstitialAd.interstitialListener != null) {
            interstitialAd.interstitialListener.onAdClose();
            AdEventReporter.reportAdCallback(interstitialAd.adData, AdType.INSERT,
                    "onAdClose");
        }
    }

    @Override
    public final void onAdShow() {
        if (interstitialAd.interstitialListener != null) {
            interstitialAd.interstitialListener.onAdShow();
            AdEventReporter.reportAdCallback(interstitialAd.adData, AdType.INSERT,
                    "onAdShow");
        }
    }

    @Override
    public final void onAdShowError(YHCAdError error) {
        if (interstitialAd.interstitialListener != null) {
            interstitialAd.interstitialListener.onAdShowError(error);
            AdEventReporter.reportAdCallback(interstitialAd.adData, AdType.INSERT, 
                    "onAdShowError");
        }
    }

    @Override
    public final void onVideoComplete() {
        if (interstitialAd.interstitialListener != null) {
            interstitialAd.interstitialListener.onVideoComplete();
            AdEventReporter.reportAdCallback(interstitialAd.adData, AdType.INSERT,
                    "onVideoComplete");
        }
    }
}
