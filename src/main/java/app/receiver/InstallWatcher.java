/*
 * Registers one package-broadcast receiver for the whole process and keeps the list of slot
 * listeners that the receiver notifies on install. getInstance builds the single instance with
 * double-checked locking. The constructor registers the receiver on the app context and, when
 * tracking is enabled, records a tracking event with the outcome. Any failure is reported instead
 * of thrown.
 */
package app.receiver;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.monitor.AdEventReporter;
import app.monitor.EventDispatcher;
import app.event.Event;
import app.webview.AppContextHolder;
import app.webview.StringLookup;
import ad.wrapper.AdDispatcher;

public final class InstallWatcher {
  public static volatile InstallWatcher instance;

  public final AtomicBoolean registered = new AtomicBoolean(false);
  /**
   * Shared with InstallReceiver, which iterates it on each install; copy-on-write lets other
   * threads add listeners while a broadcast is being delivered.
   */
  public final CopyOnWriteArrayList receivers;

  public InstallWatcher() {
    AtomicBoolean registered = new AtomicBoolean(false);
    receivers = new CopyOnWriteArrayList<>();
    if (!this.registered.get()) {
      if (!registered.get()) {
        try {
          Context context = AppContextHolder.getContext();
          // With no app context yet, nothing is registered, but the field below is still set to
          // true.
          if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringLookup.get(""));
            filter.addAction(StringLookup.get(""));
            filter.addAction(StringLookup.get(""));
            // Priority 999 places this receiver ahead of lower-priority receivers when these
            // broadcasts are delivered in order.
            filter.setPriority(999);
            // Package broadcasts carry a package: URI, so the filter must name this scheme or none
            // of them would match.
            filter.addDataScheme("package");
            InstallReceiver receiver = new InstallReceiver(this);
            // From Android 13, receivers registered at runtime must state whether they are
            // exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
              context.registerReceiver(receiver, filter);
            }
            registered.set(true);

            boolean registeredInstallBroadcast = registered.get();
            if (AdDispatcher.getInstance().getConfigProvider().getConfig().isTrackEnabled()) {
              EventDispatcher tracker = EventDispatcher.getInstance();
              HashMap map = new HashMap<>();
              map.put("", registeredInstallBroadcast);
              tracker.enqueue(new Event("registerInstallBroadcast", map));
            }
          }
        } catch (Exception e) {
          AdEventReporter.reportCaughtException(e, "registerInstallBroadcast error");
        }
      }
      this.registered.set(true);
    }
  }

  public static InstallWatcher getInstance() {
    // The volatile field lets the unlocked first check see a fully built instance. The locked
    // recheck stops two threads from both constructing the watcher and registering twice.
    if (instance == null) {
      synchronized (InstallWatcher.class) {
        if (instance == null) {
          instance = new InstallWatcher();
        }
      }
    }

    return instance;
  }
}
