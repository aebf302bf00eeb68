/*
 * Acts as the AdEventListener for one reward video slot. On error it posts a RewardFailTask to the
 * shared AdDispatcher instance. On success it wraps the first ad as a RewardVideoAdImpl and posts
 * a RewardSuccessTask carrying that wrapper and the raw list.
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
import ad.wrapper.RewardVideoAdImpl;

public final class RewardLoader implements AdEventListener {
    public final YHCAdNative.RewardVideoAdListener listener;
    public final AdSlot slot;

    public RewardLoader(AdSlot adSlot, YHCAdNative.RewardVideoAdListener rewardVideoAdListener) {
        this.listener = rewardVideoAdListener;
        this.slot = adSlot;
    }

    @Override
    public final void onLoadError(YHCAdError error) {
        AdDispatcher.getInstance().post(new RewardFailTask(this, error));
    }

    @Override
    public final void onLoaded(BidResponse bidResponse, ArrayList ads) {
        // The list must hold at least one AdResponse, since only index 0 is used. An empty list
        // throws IndexOutOfBoundsException here and nothing is posted.
        RewardVideoAdImpl rewardVideoAdImpl = new RewardVideoAdImpl((AdResponse) ads.get(0), bidResponse);
        AdDispatcher.getInstance().post(new RewardSuccessTask(this, rewardVideoAdImpl, ads));
    }
}
