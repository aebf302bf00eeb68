/*
 * Static facade that starts the ad SDK and hands out its load manager. init stores the config on
 * AdManager, runs initAtom to register an InitAtom listener and pass the config to AdConfigHolder,
 * and stops early if the FireFly flag is off. Otherwise, on the first call, it takes the IYHCAdSdk
 * from SdkHolder, initializes it, runs PostInitTask and reports an "init" event. The getters
 * delegate to that SDK and fall back to null or a fixed version when it is absent. getLoadManager
 * also returns null while FireFly is disabled.
 */
package com.ixtevo.yhcadsdk.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixtevo.yhcadsdk.sdk.base.SdkConfig;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager;
import com.ixtevo.yhcadsdk.sdk.base.api.core.IYHCAdSdk;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import internal.yhc.core.app.InitAtom;
import app.ad.AdManager;
import app.webview.AppContextHolder;
import app.sdk.holder.SdkHolder;
import app.monitor.AdEventReporter;
import ad.sdk.internal.config.AdConfigHolder;
import ad.sdk.internal.config.NetworkStateInfo;
import internal.yhc.core.startup.PostInitTask;

/**
 *  how to use
 *  1.init(Context context, SdkConfig config)
 *  2.getLoadManager().createAdNative(Context)
 */
public class YHCAdSdk {
    /**
     * already init
     */
    private static final AtomicBoolean sInited = new AtomicBoolean(false);
    /**
     * Assigned only inside init after the FireFly check passes; it stays null if SdkHolder
     * supplies no SDK.
     */
    private static IYHCAdSdk mSdk = null;

    /**
     * Falls back to AppContextHolder while no sdk has been set.
     */
    public static Context getContext() {
        return mSdk != null ? mSdk.getContext() : AppContextHolder.getContext();
    }

    /**
     * The config is stored and initAtom runs on every call, including repeat calls, so each call
     * adds another InitAtom listener. The method returns false whenever FireFly is disabled, even
     * after an earlier successful init.
     */
    public static synchronized boolean init(Context context, SdkConfig sdkConfig) {
        AppContextHolder.getInstance().init(context);
        final AdManager adManager = AdManager.getInstance();
        if (adManager.sdkConfigRef == null) {
            adManager.sdkConfigRef = new AtomicReference<>();
        }
        adManager.sdkConfigRef.set(sdkConfig);
        // init base info
        initAtom(context, sdkConfig);
        // check global enable flag
        if (!AdManager.getInstance().getFireFly().isFireFlyEnabled()) {
            // not enabled, just do nothing
            Log.d("YHCAdSdk", "#init：FireFly is disabled");
            return false;
        }

        if (sInited.get()) {
            // init already
            return true;
        }
        // Reached only while sInited is false, so a call that found no SDK is retried on the next
        // init.
        mSdk = SdkHolder.getInstance().getSdk();
        if (mSdk != null) {
            mSdk.init(context, sdkConfig);
        }
        // Init is marked done only when an SDK instance existed. PostInitTask and the event report
        // below still run when it is null.
        sInited.set(mSdk != null);
        PostInitTask.run();
        final HashMap<String, String> attrs = new HashMap<>();
        // A null or empty appId is reported as an empty string, so the attribute is always
        // present.
        attrs.put("a_i", TextUtils.isEmpty(sdkConfig.appId) ? "" : sdkConfig.appId);
        AdEventReporter.reportApiCalled("init", attrs);
        return sInited.get();
    }

    /**
     * Registers the listener before AdConfigHolder.init so that it can receive later callbacks.
     * The check below covers a network name that was already known before registration.
     */
    private static void initAtom(Context context, SdkConfig config) {
        // start core
        final AdConfigHolder configHolder = AdConfigHolder.getInstance();
        final InitAtom initAtom = new InitAtom();
        configHolder.listeners.add(initAtom);
        final NetworkStateInfo stateInfo = configHolder.networkState;
        // notify the new listener at once if the network name is already known
        if (!TextUtils.isEmpty(TextUtils.isEmpty(stateInfo.networkName) ? "" : stateInfo.networkName)) {
            initAtom.onNetworkNameReady();
        }
        if (!TextUtils.isEmpty(configHolder.networkState.getIdentifier())) {
            configHolder.networkState.getIdentifier();
        }
        AdConfigHolder.getInstance().init(context, config);
        final HashMap<String, Object> extras = new HashMap<>();
        final String appId = config.appId;
        final AdConfigHolder holder = AdConfigHolder.getInstance();
        // A null appId leaves any earlier value on networkState unchanged.
        if (appId != null) {
            holder.networkState.appId = appId;
        }
        if (!extras.isEmpty()) {
            holder.networkState.extras.putAll(extras);
        }
    }


    public static String getAppId() {
        return mSdk != null ? mSdk.getAppId() : null;
    }


    public static String getAppName() {
        return mSdk != null ? mSdk.getAppName() : null;
    }

    public static YHCADManager getLoadManager() {
        if (!AdManager.getInstance().getFireFly().isFireFlyEnabled()) {
            // not enabled, just do nothing
            Log.d("YHCAdSdk", "#getLoadManager:FireFly is disabled");
            return null;
        }
        return mSdk != null ? mSdk.getAdManager() : null;
    }

    /**
     * Without an SDK instance this returns the hard-coded string instead of null.
     */
    public static String getSDKVersion() {
        return mSdk != null ? mSdk.getSDKVersion() : "1.6.00";
    }
}
