package com.ixtevo.yhcadsdk;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.ixtevo.yhcadsdk.sdk.api.YHCAdSdk;
import com.ixtevo.yhcadsdk.sdk.base.SdkConfig;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import ad.sdk.internal.http.HttpConfig;
import adserver.AdServer;

/**
 * Shared set-up of the SDK tests: one ad-server stand-in on 127.0.0.1 for the whole run, the SDK
 * pointed at it and initialised. The SDK keeps its state in statics, which Robolectric keeps
 * between tests of one run, so init may already have run: YHCAdSdk.init then stores the config
 * again and returns true.
 */
public final class AdTestSupport {
    public static final String APP_ID = "app-test-1";
    private static AdServer server;

    private AdTestSupport() {
    }

    public static synchronized AdServer server() throws IOException {
        if (server == null) {
            server = AdServer.start();
        }
        return server;
    }

    /** Points the SDK at the stand-in, inits it and returns a fresh YHCAdNative. */
    public static YHCAdNative initSdk(boolean debug) throws IOException {
        HttpConfig.getInstance().baseUrl = server().baseUrl();
        SdkConfig config = new SdkConfig.Builder().appId(APP_ID).appName("dxdtool").debug(debug).build();
        assertTrue(YHCAdSdk.init(RuntimeEnvironment.getApplication(), config));
        return YHCAdSdk.getLoadManager().createAdNative(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until done holds (network answers arrive on OkHttp's threads). */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", done.getAsBoolean());
    }
}
