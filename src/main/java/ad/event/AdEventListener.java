/*
 * Two outcomes of one load: onLoadError with a YHCAdError, or onLoaded with the BidResponse and an
 * untyped ArrayList of its ads.
 */
package ad.event;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

import java.util.ArrayList;

import ads.creative.proto.BidResponse;

/**
 * Receives the outcome of one AdLoader.load. onLoaded always gets at least one AdResponse.
 */
public interface AdEventListener {
    void onLoadError(YHCAdError error);

    void onLoaded(BidResponse bidResponse, ArrayList ads);
}
