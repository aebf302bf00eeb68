/*
 * One lazily created, shared dispatcher owns a main-looper Handler and a ConfigProvider. Config
 * reads go to AdManager's stored SdkConfig and AbConfigManager's features without caching, so each
 * call sees the current values.
 */
package ad.wrapper;

import android.os.Handler;
import android.os.Looper;

import com.ixtevo.yhcadsdk.sdk.base.SdkConfig;

import app.abtest.AbConfigManager;
import app.abtest.InterceptorConfigFeature;
import app.ad.AdManager;

/**
 * Runs app-listener tasks on the main thread and gives access to the init config and the AB
 * config.
 */
public final class AdDispatcher {
    private static volatile AdDispatcher instance;

    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread posts them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final ConfigProvider configProvider = new ConfigProvider();

    public static AdDispatcher getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (AdDispatcher.class) {
                if (instance == null) {
                    instance = new AdDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Always posts, even on the main thread, so the task runs after the current callback.
     */
    public void post(Runnable task) {
        handler.post(task);
    }

    /**
     * The config given to YHCAdSdk.init; a default config before init.
     */
    public SdkConfig getConfig() {
        SdkConfig config = AdManager.getInstance().sdkConfigRef.get();
        // Before init, each call builds a new default config, so callers get a different object
        // every time.
        return config != null ? config : new SdkConfig.Builder().build();
    }

    public InterceptorConfigFeature getInterceptorConfig() {
        return AbConfigManager.getInstance().featureConfig;
    }

    public ConfigProvider getConfigProvider() {
        return configProvider;
    }

    public static final class ConfigProvider {
        private final AbSwitches config = new AbSwitches();

        public AbSwitches getConfig() {
            return config;
        }
    }

    /**
     * AB switches read by the install and network monitors. The track config has no global
     * switch, so tracking stays on.
     */
    public static final class AbSwitches {
        public boolean isTrackEnabled() {
            return true;
        }

        public boolean isAttributionEnabled() {
            AbConfigManager abConfig = AbConfigManager.getInstance();
            if (abConfig.attrConfig == null) {
                // Loads the attribution config lazily when it has not been fetched yet.
                abConfig.loadAttrConfig();
            }
            // Any value other than -1, including 0, counts as enabled.
            return abConfig.attrConfig.attribution != -1;
        }
    }
}
