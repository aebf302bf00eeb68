/*
 * Tests the monitors that init sets up. The CrashHandler it installs reports the uncaught
 * exception and schedules a restart alarm before asking to exit. The connectivity receiver reports
 * a network change and stores its code only while fireFly is on. The install receiver is
 * registered with a package data scheme. Reported events are awaited through
 * SdkReportingTest.awaitEvent by name and matching data.
 */
package com.ixtevo.yhcadsdk.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.ixtevo.yhcadsdk.AdTestSupport;
import com.talvilia.dxdtool.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import ad.sdk.internal.config.AdConfigHolder;
import app.abtest.AbConfigManager;
import app.monitor.CrashHandler;
import app.monitor.EventDispatcher;
import app.receiver.InstallReceiver;

/** Crash capture and restart, connectivity changes, install attribution. */
@RunWith(RobolectricTestRunner.class)
public class SdkMonitorTest {

    @Test
    public void uncaughtExceptionIsReportedThenTheRestartIsScheduled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdTestSupport.initSdk(true);
        // Init has installed CrashHandler as the default handler; it is kept here to be called
        // directly and to be put back afterwards.
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(crashHandler instanceof CrashHandler);
        // RestartObserver ends in System.exit(2): the exit is refused, and the refusal escapes
        // on the SDK thread that asked for it, where this test's handler catches it.
        AtomicInteger exitStatus = new AtomicInteger(-1);
        List<Throwable> escaped = new CopyOnWriteArrayList<>();
        // Collects what escapes on the SDK thread, chiefly the SecurityException the refused exit
        // throws.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> escaped.add(e));
        SecurityManager securityManager = System.getSecurityManager();
        // checkPermission allows everything else. checkExit records the status and throws, so the
        // JVM running the tests keeps going.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus.set(status);
                throw new SecurityException("exit " + status);
            }
        });
        // The nanoTime suffix makes the message unique, so the awaited event belongs to this crash
        // and not to an earlier report. The report's msg is the class name, a slash and the
        // message.
        String message = "crash-" + System.nanoTime();
        long now = System.currentTimeMillis();
        try {
            crashHandler.uncaughtException(Thread.currentThread(), new IllegalStateException(message));
            // Both must hold: exit status 2 was requested, and the refusal reached the handler
            // above.
            AdTestSupport.waitUntil(() -> exitStatus.get() == 2 && !escaped.isEmpty());
            SdkReportingTest.awaitEvent("uncaughtException",
                    data -> ("java.lang.IllegalStateException/" + message).equals(data.optString("msg")));
        } finally {
            System.setSecurityManager(securityManager);
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
            // The process would have ended here; a new one starts with a new event dispatcher.
            EventDispatcher.getInstance().handlerRef.get().getLooper().quitSafely();
            Field dispatcher = EventDispatcher.class.getDeclaredField("instance");
            dispatcher.setAccessible(true);
            dispatcher.set(null, null);
        }
        ShadowAlarmManager.ScheduledAlarm restart =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertNotNull(restart);
        // The alarm is at least one second after the crash began and at most one second after now,
        // so the restart is scheduled about a second later.
        assertTrue(restart.triggerAtTime >= now + 1000L && restart.triggerAtTime <= System.currentTimeMillis() + 1000L);
        // The alarm's PendingIntent starts the app's MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void networkChangeIsReportedAndItsCodeStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reset first, so init registers the connectivity receiver with this test's Application.
        SdkInitTest.freshProcess();
        AdTestSupport.initSdk(true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi with subtype 0, and mobile with subtype LTE; both connected.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        NetworkInfo lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);

        // While FireFly is off a change is ignored: it is not even recorded as the last type.
        int fireFly = AbConfigManager.getInstance().featureConfig.fireFly;
        AbConfigManager.getInstance().featureConfig.fireFly = -1;
        try {
            shadowOf(connectivity).setActiveNetworkInfo(wifi);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
            // Delivers the broadcast while fireFly is still off.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            AbConfigManager.getInstance().featureConfig.fireFly = fireFly;
        }
        shadowOf(connectivity).setActiveNetworkInfo(lte);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, lte));

        // The 4G event's previous type is unknown, which shows the Wi-Fi change was never stored
        // as the last type.
        assertEquals("unknown", SdkReportingTest.awaitEvent("netChange", data -> "4G".equals(data.optString("c_n_t"))).optString("l_n_t"));
        // The receiver stored the new code for the requests' Network header: 4G is 4.
        assertEquals(4, AdConfigHolder.getInstance().networkState.networkCode);
    }

    @Test
    public void installWatcherRegistersAtInitButItsHiddenActionsMatchNoBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitTest.freshProcess();
        // Init registers the receivers with this test's Application, since freshProcess cleared
        // the old registration.
        AdTestSupport.initSdk(true);

        ShadowApplication shadowApp = shadowOf(app);
        // Finds the registration whose receiver is an InstallReceiver; get() fails the test if
        // init registered none.
        ShadowApplication.Wrapper install = shadowApp.getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof InstallReceiver).findFirst().get();
        assertTrue(install.intentFilter.hasDataScheme("package"));
        assertEquals("", install.intentFilter.getAction(0));
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        assertTrue(shadowApp.getReceiversForIntent(added).stream().noneMatch(r -> r instanceof InstallReceiver));
    }
}
