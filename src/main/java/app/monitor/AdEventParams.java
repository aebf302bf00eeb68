/*
 * Builds the key-value maps that AdEventReporter sends as event payloads, copying identifiers out
 * of an AdResponse or AdData. Each builder puts its own scalar arguments first. It copies the
 * slot, advertiser, campaign, creative and ad ids only when a response is present, and the action
 * and template numbers only when its Adm is present. The builders share short keys, so a field
 * such as a_s_id or ad_t means the same thing in every event.
 */
package app.monitor;

import android.text.TextUtils;

import java.util.HashMap;

import ads.creative.proto.AdResponse;
import ad.data.AdData;
import ad.util.AdUtils;

/**
 * 广告事件参数构建
 */
public abstract class AdEventParams {

    /**
     * reportJump uses this as the payload for all four jump event names. With a null adResponse
     * only a_u, ad_t, url and j_pkg can appear. "url" holds ua and is put even when ua is null,
     * while a_u and j_pkg are skipped when empty.
     */
    public static HashMap<String, Object> buildAdErrorMap(AdResponse adResponse,String ua,int jumpType,String mediaUrl,String jumpPackage) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(mediaUrl)) {
            map.put("a_u",mediaUrl);
        }
        map.put("ad_t",jumpType);
        if (adResponse != null) {
            String mediaId = adResponse.getAdSlotId();
            if (!TextUtils.isEmpty(mediaId)) {
                map.put("a_s_id",mediaId);
            }
            if (adResponse.getAdm() != null) {
                map.put("ac_t",adResponse.getAdm().getActionType().getNumber());
                map.put("t_id",adResponse.getAdm().getTemplateId().getNumber());
            }
            map.put("ac_id",adResponse.getAdvertiserId());
            map.put("ca_id",adResponse.getCampaignId());
            map.put("c_id",adResponse.getCreateId());
            map.put("ad_id",adResponse.getAdId());
        }
        map.put("url",ua);
        if (!TextUtils.isEmpty(jumpPackage)) {
            map.put("j_pkg",jumpPackage);
        }
        return map;
    }

    /**
     * adData must be non-null, since its response and dspId are read directly. Unlike the other
     * two builders, the slot id comes from AdUtils.getSlotId rather than from the response, and
     * "url" holds packageName.
     */
    public static HashMap<String, Object> buildAdMap(AdData adData,int adType,String packageName,long delay) {
        HashMap<String, Object> map = new HashMap<>();
        //统计耗时
        map.put("delay",delay);
        String mediaId = AdUtils.getSlotId(adData);
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("a_s_id",mediaId);
        }
        map.put("ad_t",adType);
        //adData信息
        AdResponse adResponse = adData.response;
        if (adResponse != null) {
            if (adResponse.getAdm() != null) {
                map.put("ac_t",adResponse.getAdm().getActionType().getNumber());
                map.put("t_id",adResponse.getAdm().getTemplateId().getNumber());
            }
            map.put("ac_id",adResponse.getAdvertiserId());
            map.put("ca_id",adResponse.getCampaignId());
            map.put("c_id",adResponse.getCreateId());
            map.put("ad_id",adResponse.getAdId());
        }
        map.put("dsp_id",adData.dspId);
        map.put("url",packageName);
        return map;
    }

    /**
     * Has the same shape as buildAdErrorMap but adds l_t for the load type and drops a_u and
     * j_pkg.
     */
    public static HashMap<String, Object> buildJumpMap(AdResponse adResponse,String ua,int jumpType,int adLoadType) {
        HashMap<String, Object> map = new HashMap<>();
        // 加载类型
        map.put("l_t",adLoadType);
        map.put("ad_t", jumpType);
        if (adResponse != null) {
            String mediaId = adResponse.getAdSlotId();
            if (!TextUtils.isEmpty(mediaId)) {
                map.put("a_s_id",mediaId);
            }
            if (adResponse.getAdm() != null) {
                map.put("ac_t",adResponse.getAdm().getActionType().getNumber());
                map.put("t_id",adResponse.getAdm().getTemplateId().getNumber());
            }
            map.put("ac_id",adResponse.getAdvertiserId());
            map.put("ca_id",adResponse.getCampaignId());
            map.put("c_id",adResponse.getCreateId());
            map.put("ad_id",adResponse.getAdId());
        }
        map.put("url",ua);
        return map;
    }
}
