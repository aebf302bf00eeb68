package app.abtest;

import android.text.TextUtils;

import app.attr.AttrCache;
import app.attr.AttrCacheTask;
import app.monitor.AdEventReporter;
import app.net.RequestCallback;
import app.thread.ExecutorHolder;
import app.webview.StringLookup;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 配置拉取;
 *
 */
public final class ConfigCallback implements RequestCallback {
    public final String requestUrl;
    public final AbConfigManager loader;

    public ConfigCallback(AbConfigManager loader, String url) {
        this.loader = loader;
        requestUrl = url;
    }

    @Override
    public void onFailure(int code, String message) {
        if (loader.featureConfig.getBase().hasLimit()) {
            AttrCache attrCache = AttrCache.getInstance();
            ExecutorHolder.executor.get().submit(new AttrCacheTask(attrCache));
        } else {
            Map<String, Object> tagMap = new HashMap<>();
            tagMap.put("", "base");
            tagMap.put("", "sniffer");
            tagMap.put("", -1);
            AdEventReporter.reportModuleIntercept(tagMap);
        }
    }

    // 请求配置返回数据
    @Override
    public void onSuccess(Object data) {
        String body = (String) data;
        try {
            // response 数据, 解码
            String response = StringLookup.decode(body);
            if (!TextUtils.isEmpty(response)) {
                JSONObject remoteJson = new JSONObject(response);
                String remoteVersion = remoteJson.optString("version", "");
                if (loader.configVersion.equals(remoteVersion)) {
                    // 数据没有更新
                    AdEventReporter.reportApiResponse(204, requestUrl);
                } else {
                    loader.store.putString("version", remoteVersion);
                    loader.applyRemoteData(remoteJson);
                    AdEventReporter.reportApiResponse(200, requestUrl);
                }
            }

            if (loader.featureConfig.getBase().hasLimit()) {
                AttrCache attrCache = AttrCache.getInstance();
                ExecutorHolder.executor.get().submit(new AttrCacheTask(attrCache));
            } else {
                Map<String, Object> tagMap = new HashMap<>();
                tagMap.put("", "base");
                tagMap.put("", "sniffer");
                tagMap.put("", -1);
                AdEventReporter.reportModuleIntercept(tagMap);
            }
        } catch (Exception e) {
            AdEventReporter.reportCaughtException(e, "parse ab data fail");
        }
    }
}
