/*
 * Checks what the manifest's lifecycle provider does when it starts and what the AB config load
 * applies. Starting the provider stores the application context in AppContextHolder and, unless
 * AbConfigManager's fireFly flag is off, lets ActivityTracker follow the resumed activity. Each
 * test calls SdkInitTest.freshProcess before starting the provider with startDeclaredProvider. The
 * last test seeds the AB SharedPreferences cache, initialises the SDK, and waits for the failure
 * report before checking the cached values. AbConfigManager is a singleton shared across tests, so
 * fields that a test replaces are restored in finally.
 */
package com.ixtevo.yhcadsdk.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;

import com.ixtevo.yhcadsdk.AdTestSupport;
import com.talvilia.dxdtool.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ad.sdk.internal.lifecycle.ActivityTracker;
import app.abtest.AbConfigManager;
import app.abtest.InterceptorConfigFeature;
import app.abtest.TrackFeature;
import app.webview.AppContextHolder;

/** The manifest provider's auto-start, activity tracking, and the AB config load. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    /**
     * Must equal the authority declared for the provider in the manifest, because the provider is
     * found and created by resolving it.
     */
    static final String AUTHORITY = "com.talvilia.dxdtool.yhcLifecycle";

    /**
     * Android creates the manifest's providers at app start. Robolectric 4.18.1 does not (its
     * AndroidTestEnvironment.installContentProviders is false and nothing sets it, robolectric
     * issue 8461), but it creates a declared provider when its authority is first resolved.
     */
    static void startDeclaredProvider(Application app) {
        // Resolving the authority is what creates the provider. try-with-resources releases only
        // the client.
        try (ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(AUTHORITY)) {
            // A null client means no provider is declared under this authority.
            assertNotNull(client);
        }
    }

    @Test
    public void declaredProviderStoresContextAndTracksTheResumedActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitTest.freshProcess();
        startDeclaredProvider(app);
        assertSame(app, AppContextHolder.getContext());

        // setup() drives the activity through create, start and resume, so the tracker sees it as
        // resumed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(main.get(), ActivityTracker.getInstance().getCurrentActivity());
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        assertSame(other.get(), ActivityTracker.getInstance().getCurrentActivity());
        // Pausing the newer activity and resuming the older one shows the tracker follows the
        // latest resume, not the latest created activity.
        other.pause();
        main.resume();
        assertSame(main.get(), ActivityTracker.getInstance().getCurrentActivity());
    }

    @Test
    public void providerStoresContextButTracksNothingWhileFireFlyIsOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitTest.freshProcess();
        int fireFly = AbConfigManager.getInstance().featureConfig.fireFly;
        // fireFly is -1 only while the provider starts, yet tracking stays off after it is
        // restored. So the flag is read when the provider starts, not on each activity event.
        AbConfigManager.getInstance().featureConfig.fireFly = -1;
        try {
            startDeclaredProvider(app);
        } finally {
            AbConfigManager.getInstance().featureConfig.fireFly = fireFly;
        }
        assertSame(app, AppContextHolder.getContext());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The check is only that the new activity is not the tracked one; the tracker may still
        // hold an activity from earlier.
        assertNotSame(main, ActivityTracker.getInstance().getCurrentActivity());
    }

    @Test
    public void abConfigLoadAppliesTheCacheThenEndsOnItsFailurePath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the cached JSON is stored before initSdk reads it.
        app.getSharedPreferences("yhc_ab_config", Context.MODE_PRIVATE).edit()
                .putString("ab_common", "{\"base\":{\"limit\":-1},\"feed\":{\"state\":2},\"systemStrike\":{\"mode\":1}}")
                .putString("ab_track", "{\"click\":0}")
                .commit();
        AbConfigManager ab = AbConfigManager.getInstance();
        // The singleton's current feature objects are kept so that finally can put them back after
        // loading replaces them.
        InterceptorConfigFeature feature = ab.featureConfig;
        TrackFeature track = ab.trackFeature;
        try {
            AdTestSupport.initSdk(true);
            // The AB URL is a hidden string: the request cannot be built (10004); with the cached
            // base limit of -1 the failure path reports the module intercept.
            SdkReportingTest.awaitEvent("moduleIntercept", data -> data.optInt("") == -1);
            // Both values come from the seeded cache: feed state 2 and systemStrike mode 1 from
            // ab_common, and click 0 from ab_track, which maps to adClickSwitch.
            assertEquals(2, ab.featureConfig.getFeed().state);
            assertEquals(1, ab.featureConfig.getSystemStrike().mode);
            assertEquals(0, ab.trackFeature.adClickSwitch);
        } finally {
            ab.featureConfig = feature;
            ab.trackFeature = track;
        }
    }
}
