/*
 * Reacts to package broadcasts for InstallWatcher. It takes the package name from the intent's
 * data URI. For the first matching action it submits an install attribution task when attribution
 * is enabled, notifies each registered slot listener, and enqueues a tracking event when tracking
 * is enabled. For the second it submits a config report task with the current attribution config.
 * Any exception is caught and reported rather than thrown.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.abtest.AbConfigManager;
import app.abtest.AttributionFeature;
import app.attr.AttrCache;
import app.attribution.ConfigReportTask;
import app.attribution.InstallReportTask;
import app.thread.ExecutorHolder;
import app.listener.SlotListener;
import app.monitor.AdEventReporter;
import app.monitor.EventDispatcher;
import app.event.Event;
import app.webview.StringLookup;
import ad.wrapper.AdDispatcher;

public final class InstallReceiver extends BroadcastReceiver {
  public final InstallWatcher watcher;

  public InstallReceiver(InstallWatcher watcher) {
    this.watcher = watcher;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    try {
      String action = intent.getAction();
      // The data is a package-scheme URI, and its scheme-specific part is the bare package name.
      Uri data = intent.getData();
      if (TextUtils.isEmpty(action) || data == null) {
        return;
      }
      String packageName = data.getSchemeSpecificPart();
      if (TextUtils.isEmpty(packageName)) {
        return;
      }
      if (action.equals(StringLookup.get(""))) {
        if (AdDispatcher.getInstance().getConfigProvider().getConfig().isAttributionEnabled()) {
          AttrCache cache = AttrCache.getInstance();
          ExecutorHolder.executor.get().submit(new InstallReportTask(cache, packageName));
        }
        // The watcher's list is copy-on-write, so listeners added while this loop runs cause no
        // concurrent modification error.
        for (SlotListener listener : (CopyOnWriteArrayList<SlotListener>) watcher.receivers) {
          listener.onInstalled(packageName);
        }

        String message = "onReceive: apk install success( " + packageName + ")";
        if (AdDispatcher.getInstance().getConfigProvider().getConfig().isTrackEnabled()) {
          EventDispatcher tracker = EventDispatcher.getInstance();
          HashMap map = new HashMap<>();
          map.put("", message);
          tracker.enqueue(new Event("installDispatch", map));
        }
      } else if (action.equals(StringLookup.get(""))) {
        AbConfigManager abConfig = AbConfigManager.getInstance();
        // The attribution config is loaded on first use and reused after that.
        if (abConfig.attrConfig == null) {
          abConfig.loadAttrConfig();
        }
        AttributionFeature attribution = abConfig.attrConfig;
        ExecutorHolder.executor.get().submit(new ConfigReportTask(packageName, attribution, false));
      }
    } catch (Exception e) {
      AdEventReporter.reportCaughtException(e, "build install BroadcastReceiver error");
    }
  }
}
