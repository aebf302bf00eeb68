package app.abtest;

import android.text.TextUtils;

import app.attr.AttrCache;
import app.monitor.AdEventReporter;
import app.webview.StringLookup;
import com.ixtevo.yhcadsdk.sdk.base.network.NetworkClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器请求配置任务
 */
public final class ConfigLoadTask implements Runnable {
    public final AbConfigManager loader;

    public ConfigLoadTask(AbConfigManager loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // 读取缓存的上报开关配置
        String trackJson = loader.store.getString("ab_track", "");
        if (!TextUtils.isEmpty(trackJson)) {
            try {
                JSONObject cache = new JSONObject(trackJson);
                loader.applyTrackFeature(cache);
            } catch (JSONException e) {
                AdEventReporter.reportCaughtException(e, "parse TrackFeature fail");
            }
        }

        loader.loadInterceptorConfig();
        loader.loadCommonConfig();

        // 加载缓存的AL配置,写到内存
        String config = loader.store.getString("", "");
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject cache = new JSONObject(config);
                AttrCache.getInstance().alFeature = AbConfigManager.parseAlFeature(cache);
            } catch (JSONException e) {
                AdEventReporter.reportCaughtException(e, "parse ALFeature fail");
            }
        }

        loader.loadAttrConfig();
        loader.loadCmdFeature();
        // 加载缓存的模块版本,请求配置
        loader.configVersion = loader.store.getString("version", "");
        StringBuilder builder = new StringBuilder();
        builder.append("track");
        builder.append(',');
        builder.append("common");
        builder.append(',');
        builder.append("al");
        builder.append(',');
        builder.append("attr");
        builder.append(',');
        builder.append("log");
        builder.append(',');
        builder.append("refine");
        builder.append(',');

        builder.append("tk");
        String cfgList = builder.toString();
        String url = StringLookup.decode("");

        Map<String, String> map = new HashMap<>();
        map.put("cfgList", cfgList);
        map.put("version", loader.configVersion);
        NetworkClient.postJson(url, map, new ConfigCallback(loader, url));
    }
}
