/*
 * Shared helpers for the SDK tests. server() starts one AdServer per run, and initSdk points
 * HttpConfig at it before calling YHCAdSdk.init. waitUntil pumps the main looper in real time
 * while network threads work. idle and idleFor advance Robolectric's main looper clock, swipe
 * dispatches a two-event gesture, and assertLandingPageOpened consumes the next started activity
 * and checks it is the landing page.
 */
package com.ixtevo.yhcadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixtevo.yhcadsdk.sdk.api.YHCAdSdk;
import com.ixtevo.yhcadsdk.sdk.base.SdkConfig;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;
import com.ixtevo.yhcadsdk.sdk.base.api.proxy.app.AdWebViewActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.TimeUnit;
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
    /** The landing page of the test ads; nothing serves it, the page only has to be opened on it. */
    public static final String LANDING = "http://127.0.0.1:1/landing";
    /**
     * Started lazily on first use and then shared by every test in the run.
     */
    private static AdServer server;

    private AdTestSupport() {
    }

    /**
     * synchronized, so two first calls cannot start two servers.
     */
    public static synchronized AdServer server() throws IOException {
        if (server == null) {
            server = AdServer.start();
        }
        return server;
    }

    /** Points the SDK at the stand-in, inits it and returns a fresh YHCAdNative. */
    public static YHCAdNative initSdk(boolean debug) throws IOException {
        // Set before init, so every request the SDK makes goes to the local server.
        HttpConfig.getInstance().baseUrl = server().baseUrl();
        SdkConfig config = new SdkConfig.Builder().appId(APP_ID).appName("dxdtool").debug(debug).build();
        // Fails the test when init refuses, for instance when a test has left fireFly switched
        // off.
        assertTrue(YHCAdSdk.init(RuntimeEnvironment.getApplication(), config));
        return YHCAdSdk.getLoadManager().createAdNative(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until done holds (network answers arrive on OkHttp's threads). */
    public static void waitUntil(BooleanSupplier done) {
        // A real-time limit of 10 s. The 10 ms sleep between pumps gives other threads time to
        // post their results to the main looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag for the caller and returns without the final check.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // One last pump before asserting, so a result posted during the final sleep still counts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", done.getAsBoolean());
    }

    /** A 1x1 PNG as a file:// URI, which Glide loads as a device would an ad image. */
    public static String imageUri() throws IOException {
        File png = File.createTempFile("ad-image", ".png");
        // The temp file is removed when the JVM exits, not when the test ends, so every call
        // creates a new file.
        png.deleteOnExit();
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        return Uri.fromFile(png).toString();
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** A vertical swipe at x 100 from fromY to toY. */
    public static void swipe(View view, float fromY, float toY) {
        swipe(view, 100, fromY, toY);
    }

    /** A vertical swipe at x from fromY to toY. */
    public static void swipe(View view, float x, float fromY, float toY) {
        // Both events share down time t. The up event is stamped 100 ms later with meta state 0,
        // so the gesture has a length in time as well as distance.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0));
        // Runs whatever the gesture posted, such as a click, before the caller asserts.
        idle();
    }

    /** The page the click opened: AdWebViewActivity on the landing page. */
    public static Intent assertLandingPageOpened() {
        // Consumes the started intent, so a second call checks the next activity that was started.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no page opened", next);
        assertEquals(AdWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LANDING, next.getStringExtra("url"));
        return next;
    }
}
