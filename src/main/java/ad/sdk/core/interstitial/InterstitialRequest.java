/*
 * A plain holder filled by the caller before a renderer is built; the renderer dereferences all
 * three fields, so none may be null.
 */
package ad.sdk.core.interstitial;

import android.app.Activity;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCInterstitialAd;

import ad.data.AdData;

/**
 * What a renderer needs to show one interstitial: the ad, the host activity and the listener
 * that receives the ad's events.
 */
public final class InterstitialRequest {
    public AdData adData;
    public Activity activity;
    public YHCInterstitialAd.InterstitialAdInteractionListener listener;
}
