/*
 * Process-wide singleton, created eagerly at class load, that keeps the SDK config in an atomic
 * reference and forwards feature lookups to the AB config manager.
 */
package app.ad;

import com.ixtevo.yhcadsdk.sdk.base.SdkConfig;

import java.util.concurrent.atomic.AtomicReference;

import app.abtest.AbConfigManager;
import app.abtest.InterceptorConfigFeature;

/**
 * Holds the config given to YHCAdSdk.init (AdDispatcher.getConfig reads it) and gives access to
 * the FireFly switch of the AB config.
 */
public final class AdManager {
    private static final AdManager instance = new AdManager();

    /**
     * Starts empty, so get() returns null until a config is set; the AtomicReference lets threads
     * swap it without locks.
     */
    public AtomicReference<SdkConfig> sdkConfigRef = new AtomicReference<>();

    public static AdManager getInstance() {
        return instance;
    }

    public InterceptorConfigFeature getFireFly() {
        // Reads the manager's featureConfig field on every call instead of caching it.
        return AbConfigManager.getInstance().featureConfig;
    }
}
