/*
 * Acts as the AdEventListener for one interstitial slot. On error it posts an InterstitialFailTask
 * to the shared AdDispatcher instance. On success it wraps the first ad as an InterstitialAdImpl
 * and posts an InterstitialSuccessTask, which delivers it to the listener held here.
 */
package ad.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.AdSlot;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;

import java.util.ArrayList;

import ads.creative.proto.BidResponse;
import ads.creative.proto.AdResponse;
import ad.event.AdEventListener;
import ad.wrapper.AdDispatcher;
import ad.wrapper.InterstitialAdImpl;

public final class InterstitialLoader implements AdEventListener {
    public final YHCAdNative.InterstitialAdListener listener;
    public final AdSlot slot;

    public InterstitialLoader(AdSlot adSlot, YHCAdNative.InterstitialAdListener interstitialAdListener) {
        this.listener = interstitialAdListener;
        this.slot = adSlot;
    }

    @Override
    public final void onLoadError(YHCAdError error) {
        AdDispatcher.getInstance().post(new InterstitialFailTask(this, error));
    }

    @Override
    public final void onLoaded(BidResponse bidResponse, ArrayList ads) {
        // Only the first entry is wrapped, so the list must hold at least one AdResponse. An empty
        // list throws IndexOutOfBoundsException before anything is posted. The wrapper is built
        // here on the calling thread, while the listener is called later from the posted task.
        InterstitialAdImpl interstitialAdImpl = new InterstitialAdImpl((AdResponse) ads.get(0), bidResponse);
        AdDispatcher.getInstance().post(new InterstitialSuccessTask(this, interstitialAdImpl, ads));
    }
}
