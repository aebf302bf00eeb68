/*
 * Wraps one ad from a bid answer and reads out the ids reporting needs; reportError turns a show
 * failure into an ad_show_fail event queued on EventDispatcher.
 */
package ad.data;

import android.view.View;

import java.util.HashMap;

import ad.wrapper.DebugFlags;
import ads.creative.proto.AdResponse;
import ads.creative.proto.BidResponse;
import app.event.Event;
import app.monitor.EventDispatcher;

/**
 * One loaded ad: its AdResponse and the BidResponse it came in, plus values read from them.
 */
public final class AdData {
    public final AdResponse response;
    public final BidResponse bidResponse;
    public final String requestId;
    public final String dspId;
    // package of the advertised app
    public final String appPackage;

    public AdData(AdResponse response, BidResponse bidResponse) {
        this.response = response;
        this.bidResponse = bidResponse;
        // A null response or bidResponse gives empty strings, so these fields are never null; a
        // response without an adm yields protobuf default messages, so appPackage is empty rather
        // than throwing.
        this.requestId = bidResponse == null ? "" : bidResponse.getRequestId();
        this.dspId = response == null ? "" : response.getDspId();
        this.appPackage = response == null ? "" : response.getAdm().getAndroidApp().getPackage();
    }

    /**
     * Reports a show failure (ad_show_fail) with the exposure error code: "1" no activity,
     * "2" expired, "4" no view, "7" no network.
     */
    public void reportError(View view, String code) {
        // Outside debug mode nothing is queued.
        if (!DebugFlags.isDebug()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("req_id", requestId);
        map.put("dsp_id", dspId);
        map.put("result_code", code);
        // Without a response only the three ids and the code go out; e.g. new AdData(null, bid)
        // with code "2" sends bid's req_id, an empty dsp_id and result_code "2".
        if (response != null) {
            map.put("ad_slot_id", response.getAdSlotId());
            // ad_type and ad_template are sent as enum numbers, not names.
            map.put("ad_type", response.getAdm().getAdType().getNumber());
            map.put("ad_template", response.getAdm().getTemplateId().getNumber());
            map.put("advertiser_id", response.getAdvertiserId());
            map.put("campaign_id", response.getCampaignId());
            map.put("ad_id", response.getAdId());
            map.put("creative_id", response.getCreateId());
        }
        EventDispatcher.getInstance().enqueue(new Event("ad_show_fail", map));
    }
}
