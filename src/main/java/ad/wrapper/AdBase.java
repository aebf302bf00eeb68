/*
 * The constructor wraps the response pair in a new AdData and stamps loadTime from the monotonic
 * elapsed-realtime clock, which isAdReady later compares against. The YHCClientBidding getters
 * read straight from the AdResponse. win and loss share one sender: it fills the price macro,
 * appends the caller's extras as query parameters and posts the resulting URL through
 * NetworkClient with a ReportCallback that ignores the answer.
 */
package ad.wrapper;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCClientBidding;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCIBaseAd;
import com.ixtevo.yhcadsdk.sdk.base.network.NetworkClient;

import java.util.Map;

import ad.data.AdData;
import ad.sdk.internal.report.ReportCallback;
import ads.creative.proto.AdResponse;
import ads.creative.proto.BidResponse;

/**
 * What every loaded ad shares: its AdData, readiness until the response's expireSeconds have
 * passed since loading, the slot and request ids, and client-bidding price and notices.
 */
public abstract class AdBase implements YHCIBaseAd, YHCClientBidding {
    /**
     * Win and loss URLs carry this macro where the price goes.
     */
    public static final String PRICE_MACRO = "__FF_PRICE__";

    /**
     * Not final so it can be dropped on destroy, as SplashAdImpl does; the two-argument
     * constructor leaves it null.
     */
    public Context context;
    public final AdData adData;
    public final AdResponse adResponse;
    public final String requestId;
    public final long loadTime;

    public AdBase(AdResponse adResponse, BidResponse bidResponse) {
        this(null, adResponse, bidResponse);
    }

    public AdBase(Context context, AdResponse adResponse, BidResponse bidResponse) {
        this.context = context;
        this.adResponse = adResponse;
        // bidResponse is dereferenced here, so a null one fails construction.
        this.requestId = bidResponse.getRequestId();
        this.adData = new AdData(adResponse, bidResponse);
        this.loadTime = SystemClock.elapsedRealtime();
    }

    @Override
    public boolean isAdReady() {
        // Multiplying by 1000L keeps the arithmetic in long. Example: expireSeconds 1800 keeps the
        // ad ready for 1,800,000 ms after loading, while 0 makes it never ready.
        return SystemClock.elapsedRealtime() - loadTime < adResponse.getExpireSeconds() * 1000L;
    }

    @Override
    public String getAdSlotAd() {
        return adResponse.getAdSlotId();
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public long getEcpm() {
        return adResponse.getEcpm();
    }

    @Override
    public int getMaterialType() {
        return adResponse.getAdm().getMaterialType();
    }

    @Override
    public void win(long lossEcpm, Map<String, Object> extras) {
        // On a win the price sent is the losing bid's ecpm; on a loss it is the winner's.
        sendNotice(adResponse.getWinUrl(), lossEcpm, extras);
    }

    @Override
    public void loss(long winEcpm, Map<String, Object> extras) {
        sendNotice(adResponse.getLossUrl(), winEcpm, extras);
    }

    private static void sendNotice(String url, long price, Map<String, Object> extras) {
        // A null or empty notice URL sends no request.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Every occurrence of the macro is replaced before parsing; e.g. p=__FF_PRICE__ with price
        // 120 becomes p=120, and extras {"r": 2} then add r=2.
        Uri.Builder builder = Uri.parse(url.replace(PRICE_MACRO, String.valueOf(price))).buildUpon();
        if (extras != null) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                // Values are stringified with String.valueOf, so a null extra value is sent as
                // "null".
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        String notice = builder.build().toString();
        NetworkClient.postProtobuf(notice, new ReportCallback(notice));
    }
}
