/*
 * Acts as the AdEventListener for one splash slot. On error it posts a SplashFailTask to the
 * shared AdDispatcher instance. On success it builds a SplashAdImpl from the stored context and
 * the first ad, then posts a SplashSuccessTask. The context is kept because only the splash and
 * feed wrappers are built with one.
 */
package ad.callback;

import android.content.Context;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.AdSlot;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;

import java.util.ArrayList;

import ads.creative.proto.BidResponse;
import ads.creative.proto.AdResponse;
import ad.event.AdEventListener;
import ad.wrapper.AdDispatcher;
import ad.wrapper.SplashAdImpl;

public final class SplashLoader implements AdEventListener {
    public final Context context;
    public final YHCAdNative.SplashAdListener listener;
    public final AdSlot slot;

    public SplashLoader(Context context, YHCAdNative.SplashAdListener splashAdListener, AdSlot adSlot) {
        this.context = context;
        this.listener = splashAdListener;
        this.slot = adSlot;
    }

    @Override
    public final void onLoadError(YHCAdError error) {
        AdDispatcher.getInstance().post(new SplashFailTask(this, error));
    }

    @Override
    public final void onLoaded(BidResponse bidResponse, ArrayList ads) {
        // Expects a non-empty list of AdResponse entries; only the first one becomes the splash
        // ad. An empty list throws IndexOutOfBoundsException before anything is posted.
        SplashAdImpl splashAdImpl = new SplashAdImpl(this.context, (AdResponse) ads.get(0), bidResponse);
        AdDispatcher.getInstance().post(new SplashSuccessTask(this, splashAdImpl, ads));
    }
}
