/*
 * Turns ad lifecycle, API, attribution and exception occurrences into named Event objects with
 * short-keyed maps and queues them on the EventDispatcher singleton. Keys keep one meaning across
 * methods: a_s_id is the slot id, ad_t the ad type number, r_i the request id, and ac_id, ca_id,
 * c_id and ad_id are ids read from the AdResponse. Optional strings are left out when empty, while
 * response ids are put as returned. The class keeps no state, so its methods can be called in any
 * order, and reportJump is the only one that builds its payload through AdEventParams.
 */
package app.monitor;

import android.text.TextUtils;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

import java.util.HashMap;
import java.util.Map;

import ad.wrapper.DebugFlags;
import ads.creative.proto.AdResponse;
import ads.creative.proto.AdType;
import ad.data.AdData;
import ad.util.AdUtils;
import app.event.Event;

/**
 * 广告事件上报器
 */
public abstract class AdEventReporter {
    /**
     * 跳转错误上报
     *
     * @param url 跳转的Url链接
     * @param adData {@link AdData}
     * @param chain 跳转链路信息
     */
    public static void reportAdJumpError(String url,AdData adData,String chain) {
        // Debug only, like every report here. adData must be non-null. "ad_t" comes from Adm and
        // is absent without it.
        if (DebugFlags.isDebug()) {
            // The map is built inline rather than with AdEventParams.buildAdMap because it adds
            // the chain string and takes ad_t from the Adm's own ad type instead of from an
            // argument.
            HashMap<String, Object> map = new HashMap<>();
            String mediaId = AdUtils.getSlotId(adData);
            if (!TextUtils.isEmpty(mediaId)) {
                map.put("a_s_id",mediaId);
            }
            AdResponse adResponse = adData.response;
            if (adResponse != null) {
                if (adResponse.getAdm() != null) {
                    map.put("ad_t",adResponse.getAdm().getAdType().getNumber());
                    map.put("ac_t",adResponse.getAdm().getActionType().getNumber());
                    map.put("t_id",adResponse.getAdm().getTemplateId().getNumber());
                }
                map.put("ac_id",adResponse.getAdvertiserId());
                map.put("ca_id",adResponse.getCampaignId());
                map.put("c_id",adResponse.getCreateId());
                map.put("ad_id",adResponse.getAdId());
            }
            map.put("dsp_id",adData.dspId);
            // url and chain are put even when null, unlike a_s_id, which is skipped when empty.
            map.put("url",url);
            map.put("chain",chain);
            EventDispatcher.getInstance().enqueue(new Event("adJumpError", map));
        }
    }

    /**
     * 开屏图片预加载上报
     *
     * @param imageUrl 图片url
     * @param type 预加载结果
     */
    public static void reportSplashPreload(int type,String imageUrl) {
        // p_r holds type; url is left out when imageUrl is empty.
        if (DebugFlags.isDebug()) {
            HashMap<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(imageUrl)) {
                map.put("url", imageUrl);
            }
            map.put("p_r", type);
            EventDispatcher.getInstance().enqueue(new Event("splashImgPre", map));
        }
    }

    /**
     * 广告加载失败回调监听上报
     */
    public static void reportAdLoadFail(String mediaSlotId,int errorCode,AdType adType) {
        // adType must be non-null, since getNumber is called on it before the map is built. c_n is
        // fixed to "onAdLoadFail", so this event shares the name "callback" with reportAdLoaded
        // and reportAdCallback and is told apart from them by c_n.
        if (DebugFlags.isDebug()) {
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            int adTypeNumber = adType.getNumber();
            HashMap<String, Object> map = new HashMap<>();
            String callbackName = "onAdLoadFail";
            if (!TextUtils.isEmpty(callbackName)) {
                map.put("c_n", callbackName);
            }
            if (!TextUtils.isEmpty(mediaSlotId)) {
                map.put("a_s_id", mediaSlotId);
            }
            map.put("ad_t", adTypeNumber);
            map.put("e_c", errorCode);
            dispatcher.enqueue(new Event("callback", map));
        }
    }

    /**
     * 广告加载成功回调监听上报
     */
    public static void reportAdLoaded(AdResponse adResponse,AdType adType) {
        // A null adResponse sends nothing, even in debug, and adType must still be non-null. The
        // slot id comes from the response here, not from AdUtils.getSlotId, and only t_id is taken
        // from the Adm, not ac_t.
        if (DebugFlags.isDebug() && adResponse != null) {
            String mediaSlotId = adResponse.getAdSlotId();
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            int adTypeNumber = adType.getNumber();
            HashMap<String, Object> map = new HashMap<>();
            String callbackName = "onAdLoaded";
            if (!TextUtils.isEmpty(callbackName)) {
                map.put("c_n", callbackName);
            }
            if (!TextUtils.isEmpty(mediaSlotId)) {
                map.put("a_s_id", mediaSlotId);
            }
            map.put("ad_t", adTypeNumber);
            map.put("ac_id", adResponse.getAdvertiserId());
            map.put("ca_id", adResponse.getCampaignId());
            map.put("c_id", adResponse.getCreateId());
            if (adResponse.getAdm() != null) {
                map.put("t_id", adResponse.getAdm().getTemplateId().getNumber());
            }
            map.put("ad_id", adResponse.getAdId());
            dispatcher.enqueue(new Event("callback", map));
        }
    }

    /**
     * 广告回调监听上报
     */
    public static void reportAdCallback(AdData adData,AdType adType,String callbackName) {
        // adType must be non-null. callbackName becomes c_n and is left out when empty.
        if (DebugFlags.isDebug() && adData != null) {
            // Unlike reportAdLoaded, the slot id is read through AdUtils.getSlotId and no response
            // ids are sent. r_i carries adData.requestId only when it is non-empty.
            String mediaSlotId = AdUtils.getSlotId(adData);
            String requestId = adData.requestId;
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            int adTypeNumber = adType.getNumber();
            HashMap<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(mediaSlotId)) {
                map.put("a_s_id", mediaSlotId);
            }
            map.put("ad_t", adTypeNumber);
            if (!TextUtils.isEmpty(requestId)) {
                map.put("r_i", requestId);
            }
            if (!TextUtils.isEmpty(callbackName)) {
                map.put("c_n", callbackName);
            }
            dispatcher.enqueue(new Event("callback", map));
        }
    }

    /**
     * 广告响应上报
     */
    public static void reportAdResponse(String mediaSlotId,AdType adType,String requestId,int bidResult) {
        // The event is sent as "adRsp", and nbr holds bidResult as given, with no range check.
        // adType must be non-null.
        if (DebugFlags.isDebug()) {
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            int adTypeNumber = adType.getNumber();
            HashMap<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(mediaSlotId)) {
                map.put("a_s_id", mediaSlotId);
            }
            map.put("ad_t", adTypeNumber);
            if (!TextUtils.isEmpty(requestId)) {
                map.put("r_i", requestId);
            }
            map.put("nbr", bidResult);
            dispatcher.enqueue(new Event("adRsp", map));
        }
    }

    /**
     * ApiCalled API被调用
     */
    public static void reportApiCalled(String apiName,Map mapArgs) {
        // mapArgs is a raw Map whose entries are copied with putAll after a_m is set. For example,
        // an "a_m" key inside mapArgs overwrites apiName in the payload.
        if (DebugFlags.isDebug()) {
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            HashMap<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(apiName)) {
                map.put("a_m", apiName);
            }
            if (mapArgs != null && !mapArgs.isEmpty()) {
                map.putAll(mapArgs);
            }
            dispatcher.enqueue(new Event("apiCalled", map));
        }
    }

    /**
     * ApiResponse API返回
     */
    public static void reportApiResponse(int code,String apiName) {
        // api_n is put even when apiName is null or empty, unlike a_m in reportApiCalled.
        if (DebugFlags.isDebug()) {
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_n", apiName);
            map.put("r_c", code);
            dispatcher.enqueue(new Event("apiRsp", map));
        }
    }

    /**
     * 归因追踪
     */
    public static void reportAttribution(String info) {
        if (DebugFlags.isDebug()) {
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            HashMap<String, Object> map = new HashMap<>();
            // The single field m_s carries info unchanged.
            map.put("m_s", info);
            dispatcher.enqueue(new Event("attribution", map));
        }
    }

    /**
     * 捕捉异常上报
     */
    public static void reportCaughtException(Throwable t,String message) {
        // t must be non-null. Frames use StackTraceElement.toString and null frames are skipped.
        // The exception's own message is not sent, only the message given.
        if (DebugFlags.isDebug()) {
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            HashMap<String, Object> map = new HashMap<>();
            StringBuilder sb = new StringBuilder();
            // Each kept frame is followed by a newline, so a three-frame trace gives three lines
            // plus a trailing newline. An empty trace gives "", and s_t is still put.
            for (StackTraceElement element : t.getStackTrace()) {
                if (element != null) {
                    sb.append(element.toString());
                    sb.append("\n");
                }
            }
            map.put("s_t", sb.toString());
            if (!TextUtils.isEmpty(message)) {
                map.put("msg", message);
            }
            dispatcher.enqueue(new Event("caughtException", map));
        }
    }

    /**
     * cRecord环节调用信息
     */
    public static void reportCRecord(int result,int localSize) {
        if (DebugFlags.isDebug()) {
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            HashMap<String, Object> map = new HashMap<>();
            // r_c and n carry result and localSize unchanged under the event name "cRec".
            map.put("r_c", result);
            map.put("n", localSize);
            dispatcher.enqueue(new Event("cRec", map));
        }
    }

    /**
     * 跳转记录上报
     */
    public static void reportJump(
            int adType,
            int jumpType, String ua,AdResponse adResponse, String mediaUrl,String jumpPackage) {
        // Maps adType 1, 2 and 3 to pre_jumped, one_jumped and ad_jumped. Any other value, such as
        // 0 or 4, falls to h5_jumped. The name is chosen before the debug check, so the switch
        // runs even when nothing is sent.
        String key;
        switch (adType) {
            case 1:
                key = "pre_jumped";
                break;
            case 2:
                key = "one_jumped";
                break;
            case 3:
                key = "ad_jumped";
                break;
            default:
                key = "h5_jumped";
                break;
        }
        // 统计上传
        if (DebugFlags.isDebug() && !TextUtils.isEmpty(key)) {
            // The payload comes from AdEventParams.buildAdErrorMap, which accepts a null
            // adResponse.
            EventDispatcher.getInstance().enqueue(new Event(key, AdEventParams.buildAdErrorMap(adResponse,ua,jumpType,mediaUrl,jumpPackage)));
        }
    }

    /**
     * 广告展示上报
     */
    public static void reportAdLoadedOrShow(AdData adData,AdType adType) {
        // Sent as "adShow". Unlike reportAdJump it omits ac_t, and t_id needs a non-null Adm.
        // adType must be non-null because getNumber is called on it.
        if (DebugFlags.isDebug() && adData != null) {
            HashMap<String, Object> map = new HashMap<>();
            AdResponse adResponse = adData.response;
            if (adResponse != null) {
                if (adResponse.getAdm() != null) {
                    map.put("t_id",adResponse.getAdm().getTemplateId().getNumber());
                }
                map.put("ac_id",adResponse.getAdvertiserId());
                map.put("ca_id",adResponse.getCampaignId());
                map.put("c_id",adResponse.getCreateId());
                map.put("ad_id",adResponse.getAdId());
            }
            map.put("dsp_id",adData.dspId);
            //媒体id
            String mediaId = AdUtils.getSlotId(adData);
            if (!TextUtils.isEmpty(mediaId)) {
                map.put("a_s_id",mediaId);
            }
            //广告类型
            map.put("ad_t",adType.getNumber());
            String requestId = adData.requestId;
            if (!TextUtils.isEmpty(requestId)) {
                map.put("r_i",requestId);
            }
            EventDispatcher.getInstance().enqueue(new Event("adShow", map));
        }
    }

    /**
     * 广告展示错误上报
     */
    public static void reportAdShowError(AdData adData,YHCAdError adError,AdType adType) {
        // adError must be non-null. Its code goes under r_c, the same key that reportApiResponse
        // and reportCRecord use for their own result codes.
        if (DebugFlags.isDebug() && adData != null) {
            int errorCode = adError.getCode();
            HashMap<String, Object> map = new HashMap<>();
            map.put("r_c",errorCode);
            AdResponse adResponse = adData.response;
            if (adResponse != null) {
                map.put("ac_id",adResponse.getAdvertiserId());
                map.put("ca_id",adResponse.getCampaignId());
                map.put("c_id",adResponse.getCreateId());
                if (adResponse.getAdm() != null) {
                    map.put("t_id",adResponse.getAdm().getTemplateId().getNumber());
                }
                map.put("ad_id",adResponse.getAdId());
            }
            map.put("dsp_id",adData.dspId);
            //媒体id
            String mediaId = AdUtils.getSlotId(adData);
            if (!TextUtils.isEmpty(mediaId)) {
                map.put("a_s_id",mediaId);
            }
            //广告类型
            map.put("ad_t",adType.getNumber());
            String requestId = adData.requestId;
            if (!TextUtils.isEmpty(requestId)) {
                map.put("r_i",requestId);
            }
            EventDispatcher.getInstance().enqueue(new Event("adShowError", map));
        }
    }

    /**
     * 广告跳转上报
     *
     * @param adData       广告数据
     * @param adType       广告类型
     * @param mediaUrl     媒体url
     * @param userAgent    cp_n参数
     */
    public static void reportAdJump(AdData adData,AdType adType, String mediaUrl,String userAgent) {
        // Combines the buildAdMap-style ids with three strings: cp_n from userAgent, and url and
        // u_url from AdUtils.getJumpUrl and getUniversalUrl. These three are put even when null,
        // while a_u and a_s_id are skipped when empty.
        if (DebugFlags.isDebug() && adData != null) {
            HashMap<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(mediaUrl)) {
                map.put("a_u", mediaUrl);
            }
            //媒体id
            String mediaId = AdUtils.getSlotId(adData);
            if (!TextUtils.isEmpty(mediaId)) {
                map.put("a_s_id", mediaId);
            }
            // 广告类型
            map.put("ad_t", adType.getNumber());
            //adData信息
            AdResponse adResponse = adData.response;
            if (adResponse != null) {
                if (adResponse.getAdm() != null) {
                    map.put("ac_t", adResponse.getAdm().getActionType().getNumber());
                    map.put("t_id", adResponse.getAdm().getTemplateId().getNumber());
                }
                map.put("ac_id", adResponse.getAdvertiserId());
                map.put("ca_id", adResponse.getCampaignId());
                map.put("c_id", adResponse.getCreateId());
                map.put("ad_id", adResponse.getAdId());
            }
            // 记录DSP ID
            map.put("dsp_id", adData.dspId);
            map.put("cp_n", userAgent);
            // 跳转的Url
            map.put("url", AdUtils.getJumpUrl(adData));
            // 通用的Url
            map.put("u_url", AdUtils.getUniversalUrl(adData));
            EventDispatcher.getInstance().enqueue(new Event("ad_jump", map));
        }
    }

    /**
     * 模块拦截上报
     */
    public static void reportModuleIntercept(Map<String, Object> map) {
        if (DebugFlags.isDebug()) {
            // The caller's map is handed to the Event as given, with no keys added here.
            EventDispatcher.getInstance().enqueue(new Event("moduleIntercept", map));
        }
    }

}
