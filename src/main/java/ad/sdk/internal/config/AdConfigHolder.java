/*
 * Process-wide singleton whose init() stores the application context and fills the shared
 * NetworkStateInfo. The values come from system settings, Build, the package manager, display
 * metrics and the network helper. init() may run again, and each call overwrites the values.
 * Listeners must already be in the list when a call first yields a network name; they are told on
 * the thread running init(), and a listener added later is not told.
 */
package ad.sdk.internal.config;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.ixtevo.yhcadsdk.sdk.api.YHCAdSdk;
import com.ixtevo.yhcadsdk.sdk.base.SdkConfig;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import app.webview.NetworkUtils;
import internal.yhc.core.app.InitAtom;

/**
 * Holds the app context and the device/network state filled at init. The InitAtom listeners are
 * told once, when the network name first becomes known.
 */
public final class AdConfigHolder {
    private static final AdConfigHolder instance = new AdConfigHolder();

    /**
     * Copy-on-write, so listeners can be added while init() iterates over them.
     */
    public final CopyOnWriteArrayList<InitAtom> listeners = new CopyOnWriteArrayList<>();
    public final NetworkStateInfo networkState = new NetworkStateInfo();
    public volatile Context context;

    public static AdConfigHolder getInstance() {
        return instance;
    }

    /**
     * A null context or config leaves everything as it was.
     */
    public void init(Context ctx, SdkConfig config) {
        if (ctx == null || config == null) {
            return;
        }
        // The application context is stored, so the static holder does not keep an activity alive.
        context = ctx.getApplicationContext();
        NetworkStateInfo info = networkState;
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null values are stored as empty strings, keeping the strings in NetworkStateInfo
        // non-null.
        info.deviceId = deviceId == null ? "" : deviceId;
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        info.make = Build.MANUFACTURER;
        info.osVersion = Build.VERSION.RELEASE;
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            info.appVersion = versionName == null ? "" : versionName;
        } catch (Exception e) {
            info.appVersion = "";
        }
        String userAgent = System.getProperty("http.agent");
        info.userAgent = userAgent == null ? "" : userAgent;
        info.sdkVersion = YHCAdSdk.getSDKVersion();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        info.screenWidth = metrics.widthPixels;
        info.screenHeight = metrics.heightPixels;
        info.networkOperator = NetworkUtils.getNetworkOperator(context);
        // Read before the overwrite, so notification fires only on the change from empty to
        // non-empty.
        boolean nameWasEmpty = TextUtils.isEmpty(info.networkName);
        String networkName = NetworkUtils.getNetworkType(context);
        // Index in the list plus one: wifi gives 1 and 2G through 5G give 2 through 5; an unlisted
        // name has indexOf -1, which gives 0.
        info.networkCode = Arrays.asList("wifi", "2G", "3G", "4G", "5G").indexOf(networkName) + 1;
        info.networkName = networkName;
        if (nameWasEmpty && !TextUtils.isEmpty(networkName)) {
            for (InitAtom listener : listeners) {
                listener.onNetworkNameReady();
            }
        }
    }
}
