/*
 * Encodes a load request by hand with CodedOutputStream, posts it signed to the ad URL, and turns
 * the reply into exactly one listener call. The steps run in a fixed order: encode, post, parse
 * the BidResponse, report it through AdEventReporter, then check for ads. Encode and parse
 * failures become code 30000; an answer with no ads becomes 20001.
 */
package ad.loader;

import android.text.TextUtils;

import com.google.protobuf.CodedOutputStream;
import com.ixtevo.yhcadsdk.sdk.base.SdkConfig;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.AdSlot;
import com.ixtevo.yhcadsdk.sdk.base.network.NetworkClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import ad.event.AdEventListener;
import ad.sdk.internal.http.HttpConfig;
import ad.sdk.internal.sign.SignCallback;
import ad.wrapper.AdErrorImpl;
import ads.creative.proto.AdType;
import ads.creative.proto.BidResponse;
import app.monitor.AdEventReporter;

/**
 * Requests ads from the ad server. The request is a protobuf message (1 appId, 2 adSlotId,
 * 3 adType, 4 priceFloor) and the answer is one BidResponse. The listener is called on the
 * network thread; an answer without ads is a load error.
 */
public final class AdLoader {

    public final void load(SdkConfig sdkConfig, final AdType adType, AdSlot adSlot, final AdEventListener listener) {
        final String slotId = adSlot.getAdSlotId();
        byte[] body;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CodedOutputStream output = CodedOutputStream.newInstance(out);
            // An empty appId or slot id is left out entirely rather than written as an empty
            // string.
            if (!TextUtils.isEmpty(sdkConfig.appId)) {
                output.writeString(1, sdkConfig.appId);
            }
            if (!TextUtils.isEmpty(slotId)) {
                output.writeString(2, slotId);
            }
            // adType and the price floor are always written; e.g. a floor of 0 still writes field
            // 4 with value 0.
            output.writeEnum(3, adType.getNumber());
            output.writeInt64(4, adSlot.getPriceFloor());
            // CodedOutputStream buffers internally; without flush, out could still be empty or
            // short when toByteArray reads it.
            output.flush();
            body = out.toByteArray();
        } catch (IOException e) {
            listener.onLoadError(new AdErrorImpl(30000, "内部错误"));
            return;
        }
        NetworkClient.postSignedBytes(HttpConfig.getInstance().getAdUrl(), body, new SignCallback() {
            @Override
            public void onSuccess(Object data) {
                BidResponse bidResponse;
                try {
                    bidResponse = BidResponse.parseFrom((byte[]) data);
                } catch (Exception e) {
                    listener.onLoadError(new AdErrorImpl(30000, "内部错误"));
                    return;
                }
                // The response is reported even when it carries no ads, with its request id and
                // getNbr value.
                AdEventReporter.reportAdResponse(slotId, adType, bidResponse.getRequestId(), bidResponse.getNbr());
                if (bidResponse.getAdsCount() == 0) {
                    listener.onLoadError(new AdErrorImpl(20001, "无广告填充"));
                    return;
                }
                // The listener gets a new ArrayList copy, so it may change the list without
                // touching the proto's immutable one.
                listener.onLoaded(bidResponse, new ArrayList<>(bidResponse.getAdsList()));
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failures pass NetworkClient's own code and message through unchanged.
                listener.onLoadError(new AdErrorImpl(code, msg));
            }
        });
    }
}
