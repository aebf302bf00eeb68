/*
 * Checks that YHCAdSdk.init publishes its config and a load manager, and that the fireFly gate can
 * refuse init and withhold the manager. freshProcess uses reflection to reset the private statics
 * behind the once-per-process steps, so other tests can make the next init register again with the
 * current Application.
 */
package com.ixtevo.yhcadsdk.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixtevo.yhcadsdk.sdk.base.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.sdk.internal.lifecycle.ActivityTracker;
import ad.wrapper.AdDispatcher;
import app.abtest.AbConfigManager;
import app.receiver.InstallWatcher;
import internal.yhc.core.startup.PostInitTask;

/** YHCAdSdk.init and getLoadManager, and the gates they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {

    /**
     * As in a new process: the SDK's once-per-process steps (init, activity tracker, connectivity
     * receiver, install watcher) start over. Robolectric gives each test a new Application but
     * keeps the statics that remember them.
     */
    static void freshProcess() throws Exception {
        // The fields are private, hence reflection. The AtomicBoolean is reset in place, so later
        // reads of the flag see false.
        Field inited = YHCAdSdk.class.getDeclaredField("sInited");
        inited.setAccessible(true);
        ((AtomicBoolean) inited.get(null)).set(false);
        Field receiver = PostInitTask.class.getDeclaredField("connectivityReceiver");
        receiver.setAccessible(true);
        // With the receiver cleared, the next init registers a new connectivity receiver with this
        // test's Application.
        receiver.set(null, null);
        Field tracked = ActivityTracker.class.getDeclaredField("registered");
        tracked.setAccessible(true);
        // registered belongs to the tracker singleton, so it is cleared on getInstance().
        tracked.set(ActivityTracker.getInstance(), false);
        InstallWatcher.instance = null;
    }

    @Test
    public void initHandsOutManagerAndAnswersFromConfig() {
        Application app = RuntimeEnvironment.getApplication();
        SdkConfig config = new SdkConfig.Builder().appId("app-init").appName("Init App").build();

        // Init also succeeds when an earlier test in the run has already initialised the SDK.
        assertTrue(YHCAdSdk.init(app, config));

        // The config object itself is stored, not a copy.
        assertSame(config, AdDispatcher.getInstance().getConfig());
        assertEquals("app-init", YHCAdSdk.getAppId());
        assertEquals("Init App", YHCAdSdk.getAppName());
        assertEquals("1.6.00", YHCAdSdk.getSDKVersion());
        assertNotNull(YHCAdSdk.getLoadManager().createAdNative(app));
    }

    @Test
    public void fireFlyOffFailsInitAndWithholdsTheManager() {
        Application app = RuntimeEnvironment.getApplication();
        SdkConfig config = new SdkConfig.Builder().appId("app-off").build();
        // The current value is saved and restored in finally, because the setting is process-wide
        // and would otherwise leak into later tests.
        int fireFly = AbConfigManager.getInstance().featureConfig.fireFly;
        AbConfigManager.getInstance().featureConfig.fireFly = -1;
        try {
            assertFalse(YHCAdSdk.init(app, config));
            assertNull(YHCAdSdk.getLoadManager());
        } finally {
            AbConfigManager.getInstance().featureConfig.fireFly = fireFly;
        }
        // With the original value back, the same config initialises and the manager returns, so a
        // refused init does not block later ones.
        assertTrue(YHCAdSdk.init(app, config));
        assertNotNull(YHCAdSdk.getLoadManager());
    }
}
