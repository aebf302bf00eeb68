/*
 * Subclasses supply the slot type and the app's click callback; everything else works from the
 * adData field, which may be null and then turns most calls into no-ops. A click runs onAdAction,
 * then in debug mode an ad_click event with the touch point from the nearest YHC layout ancestor,
 * then the jump. The jump tries the material's deep link if an activity resolves and starts;
 * otherwise it uses the jump URL, opened directly for downloads or in AdWebViewActivity for other
 * action types. The reporters build their maps with AdEventParams.buildAdMap and queue them on
 * EventDispatcher.
 */
package ad.view.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.ixtevo.yhcadsdk.sdk.base.api.proxy.app.AdWebViewActivity;
import com.ixtevo.yhcadsdk.sdk.core.template.widget.YHCLinearLayout;
import com.ixtevo.yhcadsdk.sdk.core.template.widget.YHCRelativeLayout;

import java.util.HashMap;

import ad.data.AdData;
import ad.util.AdUtils;
import adsdk.internal.core.widget.TouchCoords;
import ads.creative.proto.ActionType;
import ads.creative.proto.AdMaterial;
import ads.creative.proto.AdType;
import ads.creative.proto.AutoPlay;
import ads.creative.proto.ButtonInfo;
import app.event.Event;
import ad.wrapper.DebugFlags;
import app.monitor.AdEventParams;
import app.monitor.AdEventReporter;
import app.monitor.EventDispatcher;
import app.webview.AppContextHolder;

/**
 * Ad-side handling shared by every ad type: click routing (app callback, click report, then deep
 * link, download or landing page), the show/video/material reports and the material getters.
 */
public abstract class AdActionHandler {
    /**
     * Fixed thresholds, returned unchanged by getMinShowSize and getMinShowPercent.
     */
    private static final int MIN_SHOW_SIZE = 1;
    private static final float MIN_SHOW_PERCENT = 0.5f;

    /**
     * Set by the owner before use; every reporter and the jump check it for null, and getAdm falls
     * back to the default material when it or its response is missing.
     */
    public AdData adData;

    public abstract AdType getAdSlotType();

    /**
     * Posts the app's click callback.
     */
    public abstract void onAdAction();

    public void release() {
    }

    public void close(View view) {
    }

    /**
     * @param clickType   action unit: "1" material, "2" button, "3" interaction, "4" slide click
     * @param area        click area, e.g. "2" shake, "3" slide, "7" video, "11" whole layout
     * @param jump        whether the click opens the ad's target
     * @param interaction action type: "1" tap, "2" slide, "3" shake, "5" rotate
     */
    public void handleClick(String clickType, String area, boolean jump, String interaction, View view) {
        // The app callback fires first and always, even when adData is null or jump is false.
        onAdAction();
        // Debug only, like every report in AdEventReporter.
        if (DebugFlags.isDebug() && adData != null) {
            // Null string arguments are stored as empty strings, so the event map holds no null
            // values.
            HashMap<String, Object> map = AdEventParams.buildAdMap(adData, getAdSlotType().getNumber(), null, 0);
            map.put("click_area", area == null ? "" : area);
            map.put("action_unit", clickType == null ? "" : clickType);
            map.put("action_type", interaction == null ? "" : interaction);
            TouchCoords coords = findTouchCoords(view);
            // Coordinates are added only when a YHC layout ancestor is found; otherwise the event
            // goes out without click_x and click_y.
            if (coords != null) {
                map.put("click_x", String.valueOf(coords.upX));
                map.put("click_y", String.valueOf(coords.upY));
            }
            EventDispatcher.getInstance().enqueue(new Event("ad_click", map));
        }
        if (jump && adData != null) {
            // Without a view the application context is used, which makes startActivity add
            // FLAG_ACTIVITY_NEW_TASK.
            jump(view != null ? view.getContext() : AppContextHolder.getContext(), clickType);
        }
    }

    private void jump(Context context, String actionUnit) {
        String deepLink = AdUtils.getUniversalUrl(adData);
        // resolveActivity rules out a link no installed app handles; only a successful start
        // counts as a jump and ends the method.
        if (!TextUtils.isEmpty(deepLink)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            if (intent.resolveActivity(context.getPackageManager()) != null && startActivity(context, intent)) {
                AdEventReporter.reportAdJump(adData, getAdSlotType(), deepLink, null);
                return;
            }
            // A failed deep link is reported and then falls through to the ordinary jump URL, so
            // the click still opens something when the link's app is missing.
            AdEventReporter.reportAdJumpError(deepLink, adData, "deeplink");
        }
        String url = AdUtils.getJumpUrl(adData);
        if (TextUtils.isEmpty(url)) {
            // With neither a working deep link nor a jump URL there is nothing to open and nothing
            // more is reported.
            return;
        }
        Intent intent;
        // Download ads hand the URL to the system as a plain VIEW intent; every other action type
        // opens it inside AdWebViewActivity.
        if (getAdm().getActionType() == ActionType.AT_DOWNLOAD) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            intent = new Intent(context, AdWebViewActivity.class);
            intent.putExtra("proxy_type", 1);
            intent.putExtra("url", url);
            if (adData.response != null) {
                // The serialized response travels with the intent so the web page has the ad's
                // data; it is left out when there is no response.
                intent.putExtra("ad_template_bid", adData.response.toByteArray());
            }
            intent.putExtra("ad_action_unit", actionUnit);
        }
        if (startActivity(context, intent)) {
            AdEventReporter.reportAdJump(adData, getAdSlotType(), url, null);
        } else {
            AdEventReporter.reportAdJumpError(url, adData, "open");
        }
    }

    private static boolean startActivity(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static TouchCoords findTouchCoords(View view) {
        // A ViewGroup is searched from itself; a plain view starts from its parent, and a null
        // view gives null.
        ViewParent node = view instanceof ViewParent ? (ViewParent) view : view == null ? null : view.getParent();
        while (node != null) {
            // The first YHC layout met on the way up wins, so the innermost one's recorded touch
            // is used.
            if (node instanceof YHCLinearLayout) {
                return ((YHCLinearLayout) node).getTouchCoords();
            }
            if (node instanceof YHCRelativeLayout) {
                return ((YHCRelativeLayout) node).getTouchCoords();
            }
            node = node.getParent();
        }
        return null;
    }

    /**
     * Video events: 0 start, 1 closed before the end, 2 prepared, 3 resumed, 4 paused,
     * 5 completed, 6 replay, 8 error, 9 mute toggled.
     */
    public void reportVideoEvent(int code) {
        if (DebugFlags.isDebug() && adData != null) {
            HashMap<String, Object> map = AdEventParams.buildAdMap(adData, getAdSlotType().getNumber(), null, 0);
            // The code is sent as a string, e.g. 5 becomes "5".
            map.put("play_progress", String.valueOf(code));
            EventDispatcher.getInstance().enqueue(new Event("video_play", map));
        }
    }

    /**
     * status: "1" start, "6" complete, "9" failed.
     */
    public void reportVideoPlay(View view, String status, boolean autoPlay) {
        if (DebugFlags.isDebug() && adData != null) {
            HashMap<String, Object> map = AdEventParams.buildAdMap(adData, getAdSlotType().getNumber(), null, 0);
            map.put("play_stage", status);
            map.put("play_mode", autoPlay ? "1" : "0");
            // getAdm never returns null, so material without video still yields a default video
            // info here.
            map.put("duration", (long) getAdm().getVideoInfo().getDuration());
            EventDispatcher.getInstance().enqueue(new Event("video_play", map));
        }
    }

    public void reportMaterialTrigger(String code) {
        if (DebugFlags.isDebug() && adData != null) {
            HashMap<String, Object> map = AdEventParams.buildAdMap(adData, getAdSlotType().getNumber(), null, 0);
            map.put("click_area", code == null ? "" : code);
            EventDispatcher.getInstance().enqueue(new Event("material_trigger", map));
        }
    }

    public void reportShow(View view, boolean visible) {
        if (DebugFlags.isDebug() && adData != null) {
            HashMap<String, Object> map = AdEventParams.buildAdMap(adData, getAdSlotType().getNumber(), null, 0);
            map.put("valid", visible ? "1" : "0");
            EventDispatcher.getInstance().enqueue(new Event("ad_show", map));
        }
    }

    /**
     * Reports a show failure: "4" view build, "5" image load.
     */
    public void reportShowFail(View view, String code) {
        // Unlike the other reports, this one does not check the debug flag; it goes to adData
        // whenever adData is set.
        if (adData != null) {
            adData.reportError(view, code);
        }
    }

    public void scheduleLdDelay() {
    }

    public void scheduleScDelay() {
    }

    public AdMaterial getAdm() {
        // Never returns null, so chained getters such as getVideoInfo().getHasVoice() always have
        // a message to read, with defaults when data is missing.
        if (adData == null || adData.response == null) {
            return AdMaterial.getDefaultInstance();
        }
        return adData.response.getAdm();
    }

    public boolean hasVoice() {
        return getAdm().getVideoInfo().getHasVoice();
    }

    public AutoPlay getAutoPlayType() {
        return getAdm().getVideoInfo().getAutoPlay();
    }

    public int getMinShowSize() {
        return MIN_SHOW_SIZE;
    }

    public float getMinShowPercent() {
        return MIN_SHOW_PERCENT;
    }

    public String getImageUrl() {
        AdMaterial adm = getAdm();
        // Only the first image is used; material without images gives "".
        return adm.getImgInfoCount() > 0 ? adm.getImgInfo(0).getImageUrl() : "";
    }

    public ButtonInfo getButtonInfo() {
        AdMaterial adm = getAdm();
        // Returns null, not a default button, when the material has none, so callers must check.
        return adm.hasBtn() ? adm.getBtn() : null;
    }

    public String getAdLogo() {
        return getAdm().getAdLogo();
    }

    public String getLabel() {
        // The label is the material's ad source, the same value AdUtils.getAdSource reads.
        return getAdm().getAdSource();
    }
}
