/*
 * Every reader goes through the private adm helpers, which put AdMaterial's default instance in
 * place of a null AdData or response. Protobuf getters on it return empty strings, zero or default
 * sub-messages instead of throwing. The two int readers check hasAdm themselves and return 0, and
 * getSlotId reads the response directly with an empty-string fallback.
 */
package ad.util;

import ad.data.AdData;
import ads.creative.proto.AdConfig;
import ads.creative.proto.AdMaterial;
import ads.creative.proto.AdResponse;

/**
 * Static readers of the ad model. A missing response reads as empty values, never null.
 */
public final class AdUtils {

    private static AdMaterial adm(AdResponse response) {
        // The default instance is shared and immutable, so the fallback allocates nothing and all
        // its nested messages are defaults too.
        return response == null ? AdMaterial.getDefaultInstance() : response.getAdm();
    }

    private static AdMaterial adm(AdData adData) {
        return adm(adData == null ? null : adData.response);
    }

    /**
     * The interaction config (click/shake/slide); the default instance when absent.
     */
    public static AdConfig getAdConfig(AdData adData) {
        return adm(adData).getAdConfig();
    }

    /**
     * The action type: 1 details page, 3 download, 4 open app; 0 when unknown.
     */
    public static int getAdType(AdData adData) {
        AdResponse response = adData == null ? null : adData.response;
        // Checking hasAdm makes absent material read as 0; present material returns its
        // action-type number, e.g. 3 for AT_DOWNLOAD.
        return response == null || !response.hasAdm() ? 0 : response.getAdm().getActionType().getNumber();
    }

    public static String getSlotId(AdData adData) {
        return adData == null || adData.response == null ? "" : adData.response.getAdSlotId();
    }

    public static String getVideoUrl(AdData adData) {
        return adm(adData).getVideoUrl();
    }

    public static String getCoverUrl(AdData adData) {
        return adm(adData).getCoverUrl();
    }

    public static String getAppName(AdResponse response) {
        return adm(response).getAndroidApp().getAppName();
    }

    public static String getDeveloper(AdResponse response) {
        return adm(response).getAndroidApp().getDeveloper();
    }

    public static String getVersionName(AdResponse response) {
        return adm(response).getAndroidApp().getVersionName();
    }

    public static String getAdDesc(AdResponse response) {
        return adm(response).getDesc();
    }

    public static String getTitle(AdResponse response) {
        return adm(response).getTitle();
    }

    /**
     * The template number (feed: 1 single image ... 8 video); 0 when there is none.
     */
    public static int getTemplateType(AdResponse response) {
        // Same shape as getAdType: a null response or no material gives 0, otherwise the template
        // enum's number.
        return response == null || !response.hasAdm() ? 0 : response.getAdm().getTemplateId().getNumber();
    }

    public static boolean needsActionHolder(AdData adData) {
        // True only when the material carries a button message.
        return adm(adData).hasBtn();
    }

    public static int getCloseMode(AdResponse response) {
        return adm(response).getCloseMode();
    }

    public static String getAdSource(AdData adData) {
        return adm(adData).getAdSource();
    }

    public static String getJumpUrl(AdData adData) {
        return adm(adData).getClickThrough().getUrl();
    }

    public static String getUniversalUrl(AdData adData) {
        // AdActionHandler tries this lpOpenUrl first, as a deep link, before it falls back to
        // getJumpUrl.
        return adm(adData).getClickThrough().getLpOpenUrl();
    }
}
