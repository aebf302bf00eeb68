/*
 * Keeps the live feature configs in volatile fields. Each field is swapped for a whole new object
 * and never edited in place, so readers on other threads see either the old object or the new one.
 * applyRemoteData first writes every object-valued module to the Store and then rebuilds each
 * config. track and al are parsed straight from the reply, while common, attr and tk are reread
 * from the Store, so a module missing from the reply keeps its earlier cached value. The load
 * methods can also run alone to restore configs from the cache at startup.
 */
package app.abtest;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.attr.AttrCache;
import app.monitor.AdEventReporter;
import app.webview.AppContextHolder;

/**
 * AB配置: 各模块的配置缓存在 store 中 (键 "ab_" + 模块名), 启动时读缓存, 服务器返回新版本时更新。
 * 模块: track (TrackFeature), common (InterceptorConfigFeature, AdStrategiesFeature), al (ALFeature),
 * attr (AttributionFeature), tk (CmdFeature).
 */
public final class AbConfigManager {
    private static final AbConfigManager instance = new AbConfigManager();

    public final Store store = new Store();
    /**
     * These start with default objects, so readers get a value before any load; attrConfig is the
     * exception and stays null until loadAttrConfig runs.
     */
    public volatile InterceptorConfigFeature featureConfig = new InterceptorConfigFeature();
    public volatile TrackFeature trackFeature = new TrackFeature();
    public volatile AdStrategiesFeature strategiesFeature = new AdStrategiesFeature();
    public volatile AttributionFeature attrConfig;
    public volatile CmdFeature cmdFeature = new CmdFeature();
    // 缓存的配置版本
    public volatile String configVersion = "";
    // 网络变化处理的重试间隔, -1 关闭
    public volatile int retryInterval;

    public static AbConfigManager getInstance() {
        return instance;
    }

    public void applyTrackFeature(JSONObject json) {
        TrackFeature feature = new TrackFeature();
        // Every switch defaults to 1 when its key is missing. Example: {"click":0} gives
        // adClickSwitch 0 and 1 for the other five switches. The Store is not written here.
        feature.videoPlaySwitch = json.optInt("video", 1);
        feature.adShowSwitch = json.optInt("show", 1);
        feature.adResponseSwitch = json.optInt("res", 1);
        feature.adRequestSwitch = json.optInt("req", 1);
        feature.adLoadFailedSwitch = json.optInt("showFail", 1);
        feature.adClickSwitch = json.optInt("click", 1);
        // Assigned last, so readers never see a half-filled feature.
        trackFeature = feature;
    }

    public void loadInterceptorConfig() {
        // With no cached common module, featureConfig is left as it was. Keys read with plain
        // optInt become 0 when absent.
        JSONObject json = cached("common");
        if (json == null) {
            return;
        }
        InterceptorConfigFeature feature = new InterceptorConfigFeature();
        feature.fireFly = json.optInt("fireFly");
        feature.init = json.optInt("init");
        JSONObject base = json.optJSONObject("base");
        // Without a base object, the FrequencyFeature from getBase keeps the values the new
        // feature gave it.
        if (base != null) {
            FrequencyFeature frequency = feature.getBase();
            frequency.interval = base.optInt("interval");
            frequency.count = base.optInt("count");
            frequency.delay = base.optInt("delay");
            frequency.timeout = base.optInt("timeout");
            frequency.limit = base.optInt("limit");
        }
        // Each sub-object is optional; subInt yields 0 when the object or its key is missing, so
        // {"feed":{}} gives feed state 0.
        feature.getSystemStrike().mode = subInt(json, "systemStrike", "mode");
        feature.getFeed().state = subInt(json, "feed", "state");
        feature.getInter().state = subInt(json, "inter", "state");
        feature.splash = new CountFeature();
        feature.splash.state = subInt(json, "splash", "state");
        feature.reward = new RangeFeature();
        feature.reward.state = subInt(json, "reward", "state");
        featureConfig = feature;
    }

    public void loadCommonConfig() {
        // Reads the same cached common module as loadInterceptorConfig, but into a separate
        // config. Absent keys give 0, and downloadTimeout is read as a long.
        JSONObject json = cached("common");
        if (json == null) {
            return;
        }
        AdStrategiesFeature feature = new AdStrategiesFeature();
        feature.launchCallbackSwitch = json.optInt("launchCallbackSwitch");
        feature.oaidSupply = json.optInt("oaidSupply");
        feature.splashCacheMode = json.optInt("splashCacheMode");
        feature.downloadDp = json.optInt("downloadDp");
        feature.downloadTimeout = json.optLong("downloadTimeout");
        feature.autoCacheNormalAd = json.optInt("autoCacheNormalAd");
        feature.autoCacheClientBiddingAd = json.optInt("autoCacheClientBiddingAd");
        strategiesFeature = feature;
    }

    /**
     * 读取缓存的归因配置; 没有缓存时使用默认配置, 所以 attrConfig 不为 null。
     */
    public void loadAttrConfig() {
        AttributionFeature feature = new AttributionFeature();
        JSONObject json = cached("attr");
        if (json != null) {
            // If a list entry is not an object, parseList throws. The four fields set before it
            // stay, alModelList keeps the new feature's value, the failure is reported, and
            // attrConfig is still replaced. Defaults when keys are absent: switch -1, show 1,
            // monitor -1, delay 0.
            try {
                feature.attribution = json.optInt("switch", -1);
                feature.reportShow = json.optInt("show", 1);
                feature.monitor = json.optInt("monitor", -1);
                feature.monitorTimer = json.optInt("delay");
                feature.alModelList = parseList(json.optJSONArray("list"));
            } catch (JSONException e) {
                AdEventReporter.reportCaughtException(e, "parse AttributionFeature fail");
            }
        }
        attrConfig = feature;
    }

    public void loadCmdFeature() {
        // With no cached tk module, cmdFeature is left as it was. String fields read as empty when
        // their key is absent.
        JSONObject json = cached("tk");
        if (json == null) {
            return;
        }
        CmdFeature feature = new CmdFeature();
        feature.cmdSwitch = json.optInt("cmdSwitch", 1);
        feature.maxC = json.optInt("maxC", 1);
        feature.maxCWindow = json.optInt("maxCWindow", 600);
        JSONArray cList = json.optJSONArray("cList");
        // cList keeps the new feature's value when the key is absent or not an array; otherwise
        // its elements are copied as raw JSON values of any type.
        if (cList != null) {
            feature.cList = new ArrayList();
            for (int i = 0; i < cList.length(); i++) {
                feature.cList.add(cList.opt(i));
            }
        }
        feature.ncList = json.optString("ncList");
        feature.pkg = json.optString("pkg");
        feature.pkgExtra = json.optString("pkgExtra");
        feature.url = json.optString("url");
        cmdFeature = feature;
    }

    public static ALFeature parseAlFeature(JSONObject json) throws JSONException {
        ALFeature feature = new ALFeature();
        // switch defaults to 1 here, while loadAttrConfig defaults its own switch to -1. A list
        // entry that is not an object throws JSONException.
        feature.alSwitch = json.optInt("switch", 1);
        feature.alModelList = parseList(json.optJSONArray("list"));
        return feature;
    }

    /**
     * 服务器返回的各模块配置写入缓存, 再生效。
     */
    public void applyRemoteData(JSONObject remote) throws JSONException {
        // Only object-valued modules are cached; a number, string or array under a key is skipped
        // and leaves the old cache. Example: {"tk":{...},"x":1} stores only ab_tk.
        Iterator<String> keys = remote.keys();
        while (keys.hasNext()) {
            String module = keys.next();
            JSONObject json = remote.optJSONObject(module);
            if (json != null) {
                store.putString("ab_" + module, json.toString());
            }
        }
        // track is applied from the reply itself; when it is absent, trackFeature is left as it
        // is.
        JSONObject track = remote.optJSONObject("track");
        if (track != null) {
            applyTrackFeature(track);
        }
        // These reread the Store written just above, so they see the new common, attr and tk when
        // the reply has them and the older cache otherwise.
        loadInterceptorConfig();
        loadCommonConfig();
        JSONObject al = remote.optJSONObject("al");
        if (al != null) {
            // A bad al list entry throws here and ends applyRemoteData before attr and tk are
            // reloaded, although every module was already written to the Store.
            AttrCache.getInstance().alFeature = parseAlFeature(al);
        }
        loadAttrConfig();
        loadCmdFeature();
    }

    private JSONObject cached(String module) {
        // Every module is stored under "ab_" plus its name; this returns null when nothing is
        // stored for it or the Store has no context.
        String stored = store.getString("ab_" + module, "");
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        try {
            return new JSONObject(stored);
        } catch (JSONException e) {
            AdEventReporter.reportCaughtException(e, "parse " + module + " fail");
            return null;
        }
    }

    private static int subInt(JSONObject json, String name, String key) {
        // Yields 0 when name is absent or not an object, or when key is missing inside it.
        JSONObject sub = json.optJSONObject(name);
        return sub == null ? 0 : sub.optInt(key);
    }

    /**
     * Each entry becomes an ALFeature holding only key and value. A null array gives an empty
     * list, and an entry that is not an object throws from getJSONObject.
     */
    private static List parseList(JSONArray array) throws JSONException {
        List list = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ALFeature model = new ALFeature();
                model.key = item.optString("key");
                model.value = item.optString("value");
                list.add(model);
            }
        }
        return list;
    }

    /**
     * AB配置缓存, 存在 SharedPreferences "yhc_ab_config" 中; 没有 context 时读到默认值, 写入被忽略。
     */
    public static final class Store {

        public String getString(String key, String defValue) {
            SharedPreferences prefs = prefs();
            return prefs == null ? defValue : prefs.getString(key, defValue);
        }

        public void putString(String key, String value) {
            SharedPreferences prefs = prefs();
            if (prefs != null) {
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // reads in applyRemoteData right after putString already see the new text.
                prefs.edit().putString(key, value).apply();
            }
        }

        /**
         * Looked up on every call, so a Context that appears later is picked up without
         * re-creating the Store.
         */
        private static SharedPreferences prefs() {
            Context context = AppContextHolder.getContext();
            return context == null ? null : context.getSharedPreferences("yhc_ab_config", Context.MODE_PRIVATE);
        }
    }
}
