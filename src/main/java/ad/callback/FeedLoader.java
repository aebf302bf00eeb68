/*
 * Acts as the AdEventListener for one feed slot and turns each load outcome into a task posted to
 * the shared AdDispatcher instance. Errors become a FeedFailTask and results become a
 * FeedSuccessTask. The context, listener and slot sit in public fields because those tasks read
 * them when they run.
 */
package ad.callback;

import android.content.Context;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.AdSlot;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;

import java.util.ArrayList;

import ads.creative.proto.BidResponse;
import ad.event.AdEventListener;
import ad.wrapper.AdDispatcher;

public final class FeedLoader implements AdEventListener {
    public final Context context;
    public final YHCAdNative.FeedAdListener listener;
    public final AdSlot slot;

    public FeedLoader(Context context, YHCAdNative.FeedAdListener feedAdListener, AdSlot adSlot) {
        this.context = context;
        this.listener = feedAdListener;
        this.slot = adSlot;
    }

    @Override
    public final void onLoadError(YHCAdError error) {
        AdDispatcher.getInstance().post(new FeedFailTask(this, error));
    }

    @Override
    public final void onLoaded(BidResponse bidResponse, ArrayList ads) {
        // The raw ads list is passed on unchanged. Each entry is wrapped later in FeedSuccessTask,
        // so an empty list is accepted here.
        AdDispatcher.getInstance().post(new FeedSuccessTask(this, ads, bidResponse));
    }
}
