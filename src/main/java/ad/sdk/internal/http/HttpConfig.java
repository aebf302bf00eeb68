/*
 * Singleton that builds endpoint URLs lazily by appending fixed paths to a base URL. The base is
 * read from manifest meta-data on the first endpoint request and cached in baseUrl.
 */
package ad.sdk.internal.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.webview.AppContextHolder;

/**
 * Endpoints of the ad server and the event upload. The base URL (e.g. "http://127.0.0.1:8080")
 * comes from the manifest's <meta-data android:name="com.ixtevo.yhcadsdk.BASE_URL">, unless
 * baseUrl has been set. Without a base URL every endpoint is "".
 */
public final class HttpConfig {
    public static final String META_BASE_URL = "com.ixtevo.yhcadsdk.BASE_URL";
    public static final String AD_PATH = "/ad";
    public static final String UPLOAD_PATH = "/upload";

    private static final HttpConfig instance = new HttpConfig();

    public volatile String baseUrl;

    public static HttpConfig getInstance() {
        return instance;
    }

    public String getAdUrl() {
        return endpoint(AD_PATH);
    }

    public String getUploadUrl() {
        return endpoint(UPLOAD_PATH);
    }

    private String endpoint(String path) {
        // null means not yet resolved; an empty string is cached and means there is no base URL,
        // so the manifest is not read again.
        if (baseUrl == null) {
            baseUrl = readMetaData();
        }
        // Plain concatenation: the path's leading slash is the only separator added.
        return TextUtils.isEmpty(baseUrl) ? "" : baseUrl + path;
    }

    private static String readMetaData() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            // Returning null when there is no context leaves baseUrl unresolved, so the next call
            // tries again.
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString(META_BASE_URL, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
