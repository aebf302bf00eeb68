/*
 * run is synchronized, so concurrent calls take turns. Every call touches the crash and install
 * singletons, but the connectivity receiver is registered only once, and the static field keeps it
 * alive afterwards.
 */
package internal.yhc.core.startup;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import app.monitor.ConnectivityReceiver;
import app.monitor.CrashManager;
import app.receiver.InstallWatcher;
import app.webview.AppContextHolder;

/**
 * The steps that follow SDK init: crash capture, the install watcher and, once, the
 * connectivity receiver.
 */
public final class PostInitTask {
    private static ConnectivityReceiver connectivityReceiver;

    public static synchronized void run() {
        // These calls exist only to create the singletons; their return values are not used.
        CrashManager.getInstance();
        InstallWatcher.getInstance();
        Context context = AppContextHolder.getContext();
        // Without a context, registration is skipped and connectivityReceiver stays null, so a
        // later call can still register it.
        if (connectivityReceiver == null && context != null) {
            connectivityReceiver = new ConnectivityReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            // The flag-taking overload with RECEIVER_EXPORTED exists only from API 33; older
            // releases use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(connectivityReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(connectivityReceiver, filter);
            }
        }
    }
}
