/*
 * Runnable posted through AdDispatcher when showInterstitialAd has no usable Activity; running it
 * delivers the stored error to the listener's onAdShowError.
 */
package ad.wrapper;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

/**
 * Activity错误任务
 * 通知监听器展示失败
 */
public final class InterstitialActivityErrorTask implements Runnable {
    public final InterstitialAdImpl interstitialAd;
    public final YHCAdError error;
    
    public InterstitialActivityErrorTask(InterstitialAdImpl interstitialAd,
                                         InterstitialActivityMissingError error) {
        this.interstitialAd = interstitialAd;
        this.error = error;
    }
    
    @Override
    public final void run() {
        // The listener is read again at run time, so a destroy between posting and running turns
        // this into a no-op.
        if (interstitialAd.interstitialListener != null) {
            interstitialAd.interstitialListener.onAdShowError(error);
        }
    }
}
