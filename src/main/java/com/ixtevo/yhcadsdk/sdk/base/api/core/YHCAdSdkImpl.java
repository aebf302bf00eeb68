/*
 * Implements the SDK facade as a lazily created singleton. init validates its arguments, marks the
 * SDK initialized, installs a fresh AdLoader, optionally registers activity tracking and switches
 * formatted debug logging on or off. The config getters read the shared AdDispatcher config rather
 * than the SdkConfig passed to init. getAdManager and getContext only log a warning when called
 * before init instead of failing. newProxy turns an integer id into a new page instance from a
 * fixed table built in the constructor.
 */
package com.ixtevo.yhcadsdk.sdk.base.api.core;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ixtevo.yhcadsdk.sdk.base.SdkConfig;
import com.ixtevo.yhcadsdk.sdk.base.api.YHCCustomController;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager;

import java.util.HashMap;

import ad.sdk.api.AdManagerImpl;
import ad.sdk.internal.config.ConfigListener;
import ad.wrapper.AdDispatcher;
import ad.wrapper.DebugFlags;
import app.event.Event;
import ad.sdk.internal.lifecycle.ActivityTracker;
import app.monitor.AdEventReporter;
import app.monitor.EventDispatcher;
import app.proxy.BaseActivityPage;
import ad.display.RewardVideoActivityProxy;
import ad.callback.SdkConfigHolder;
import ad.loader.AdLoader;
import ad.loader.AdLoaderHolder;
import app.webview.AppContextHolder;
import app.webview.StringFormatter;
import app.webview.ad.PrivacyAdActivity;
import app.webview.ad.WebAdActivity;

public class YHCAdSdkImpl implements IYHCAdSdk, ConfigListener {

    public AdManagerImpl adManager;
    public volatile boolean initialized;
    /**
     * Maps proxy ids 1, 2 and 3 to page classes; it is filled once in the constructor and only
     * read afterwards.
     */
    public final HashMap proxyClasses;

    public static YHCAdSdkImpl get() {
        if (instance == null) {
            // The lock is on AdDispatcher.class, not on this class, and the volatile field lets
            // the second null check see a fully built instance.
            synchronized (AdDispatcher.class) {
                if (instance == null) {
                    instance = new YHCAdSdkImpl();
                }
            }
        }
        return instance;
    }

    public static volatile YHCAdSdkImpl instance;

    public YHCAdSdkImpl() {
        proxyClasses = new HashMap();
        proxyClasses.put(1, WebAdActivity.class);
        proxyClasses.put(2, RewardVideoActivityProxy.class);
        proxyClasses.put(3, PrivacyAdActivity.class);
    }

    @Override
    public final synchronized YHCADManager getAdManager() {
        if (!initialized && AdDispatcher.getInstance().getConfig().enableDebug) {
            Object[] args = {new RuntimeException().fillInStackTrace(), "1.6.00"};
            if (StringFormatter.enabled) {
                Log.d("[YHCAdSDK_%s]", StringFormatter.format("getAdManager sdk is not init", args));
            }
        }
        if (adManager == null) {
            // Built on the first call from the dispatcher config at that moment and reused after
            // that, so the check above logs but still returns a manager even before init.
            SdkConfigHolder sdkConfig = new SdkConfigHolder(AdDispatcher.getInstance().getConfig());
            adManager = new AdManagerImpl(sdkConfig);
        }
        return adManager;
    }

    @Override
    public final String getAppId() {
        if (TextUtils.isEmpty(AdDispatcher.getInstance().getConfig().appId)) {
            Object[] args = {new RuntimeException().fillInStackTrace(), "1.6.00"};
            if (StringFormatter.enabled) {
                Log.d("[YHCAdSDK_%s]", StringFormatter.format("sdk is not init mAppId is empty", args));
            }
        }

        return AdDispatcher.getInstance().getConfig().appId;
    }

    @Override
    public final Context getContext() {
        if (!initialized && AdDispatcher.getInstance().getConfig().enableDebug) {
            Object[] args = {new RuntimeException().fillInStackTrace(), "1.6.00"};
            if (StringFormatter.enabled) {
                Log.d("[YHCAdSDK_%s]", StringFormatter.format("getContext sdk is not init", args));
            }
        }

        return AppContextHolder.getContext();
    }


    @Override
    public final String getSDKVersion() {
        // Keep this string and the code 1600 in getSDKVersionCode in step; the same text also
        // appears in the debug log arguments.
        return "1.6.00";
    }

    @Override
    public final int getSDKVersionCode() {
        return 1600;
    }

    @Override
    public final String getAppName() {
        return AdDispatcher.getInstance().getConfig().appName;
    }

    @Override
    public final boolean isDebugLogEnable() {
        return AdDispatcher.getInstance().getConfig().enableDebug;
    }

    @Override
    public final String getApiVersion() {
        return "v1";
    }

    @Override
    public final <T extends BaseActivityPage> T newProxy(int proxy, Object arg) {
        try {
            // An unknown id gives a null class; with assertions off, as on Android by default,
            // newInstance then throws, and the exception is reported and rethrown wrapped. The arg
            // parameter is not used.
            Class cls = (Class) proxyClasses.get(proxy);
            assert cls != null;
            return (T) cls.newInstance();
        } catch (Exception e) {
            AdEventReporter.reportCaughtException(e, "newComponentProxy");
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void init(Context context, SdkConfig config) {
        if (context == null) {
            throw new IllegalArgumentException("Context is null, please check.");
        }
        if (config == null) {
            throw new IllegalArgumentException("SdkConfig is null, please check.");
        }

        Looper.getMainLooper();
        Looper.myLooper();

        // Set before the remaining steps, so a later getter sees the SDK as initialized even if a
        // step below throws.
        initialized = true;
        AdLoaderHolder.getInstance().loader = new AdLoader();

        // A mode of -1 leaves activity tracking off; LifecycleInitializer applies the same check
        // at app start.
        int strikeMode = AdDispatcher.getInstance().getInterceptorConfig().getSystemStrike().mode;
        if (strikeMode != -1) {
            ActivityTracker.getInstance().register();
        }

        // From here on, formatted debug messages in this class are written only when the passed
        // config enables debug.
        StringFormatter.enabled = config.enableDebug;

        YHCCustomController customController = config.customController;
        // Without a custom controller the OAID is reported as an empty string; the init event is
        // queued only in debug builds.
        String oaid = customController == null ? "" : customController.getDevOaid();
        if (DebugFlags.isDebug()) {
            HashMap<String, String> reportData = new HashMap<>();
            reportData.put("m_oaid", oaid);
            EventDispatcher.getInstance().enqueue(new Event("init", reportData));
        }

        if (AdDispatcher.getInstance().getConfig().enableDebug) {
            Object[] args = new Object[0];
            if (StringFormatter.enabled) {
                Log.d("YHCAdSdk", StringFormatter.format("SDK Init success", args));
            }
        }
    }

}
