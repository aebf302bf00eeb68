/*
 * Tracks an app market's direct-download flow per package. register installs this receiver once
 * for three market broadcast actions, stores the caller's DirectMailCallback under the package
 * name, and asks the market's content provider for that package's download status. onReceive looks
 * up the callback by the broadcast's package name. For a check result with a nonzero code, it
 * tries the market URL and falls back to opening by package name if the URL is absent or fails.
 * Both paths share the callbacks map.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ad.market.DirectMailCallback;
import app.webview.AppContextHolder;

public final class DirectMailReceiver extends BroadcastReceiver {
  public static volatile DirectMailReceiver instance;

  /**
   * Prevents a second registration; set after the first registerReceiver call and never cleared
   * here.
   */
  public boolean registered;
  /**
   * Keyed by package name; a later register for the same package replaces the earlier callback.
   */
  public final HashMap callbacks = new HashMap<>();

  public final void register(String packageName, DirectMailCallback callback) {
    if (!registered) {
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("com.xiaomi.market.DIRECT_MAIL_CHECK_RESULT");
      intentFilter.addAction("com.xiaomi.market.DIRECT_MAIL_STATUS");
      intentFilter.addAction("com.xiaomi.market.DIRECT_MAIL_DOWNLOAD_PROGRESS");
      // The flags overload exists from Android O, and RECEIVER_EXPORTED lets broadcasts sent by
      // another app reach this receiver.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        AppContextHolder.getContext().registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED);
      } else {
        AppContextHolder.getContext().registerReceiver(this, intentFilter);
      }
      registered = true;
    }
    callbacks.put(packageName, callback);
    String[] packages = {packageName};
    Bundle bundle = new Bundle();
    bundle.putStringArrayList("content://com.xiaomi.market.provider.DirectMailProvider/status",
        new ArrayList<>(Arrays.asList(packages)));
    Uri uri = Uri.parse("content://com.xiaomi.market.provider.DirectMailProvider/status");
    Context context = AppContextHolder.getContext();
    ContentResolver contentResolver = context.getContentResolver();
    // The provider gets the package list stored under the URI string as key. It returns a bundle
    // whose "packageNames" entry holds one status bundle per package; a null result skips the
    // loop.
    Bundle result = contentResolver.call(uri, "queryDownloadStatus", null, bundle);
    if (result != null) {
      List results = result.getParcelableArrayList("packageNames");
      if (results != null && results.size() > 0) {
        Iterator it = results.iterator();
        while (it.hasNext()) {
          Bundle item = (Bundle) it.next();
          String pkgName = item.getString("packageName");
          item.getString("status");
          item.getInt("progress");
          // Entries without a package name are skipped before the callback lookup.
          if (!TextUtils.isEmpty(pkgName)) {
            DirectMailCallback pendingCallback = (DirectMailCallback) callbacks.get(pkgName);
          }
        }
      }
    }
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    Bundle extras = intent.getExtras();
    String action = intent.getAction();
    // Broadcasts that lack extras or an action are ignored.
    if (extras == null || action == null) {
      return;
    }
    String packageName = extras.getString("packageName");
    // A package that was never registered yields a null callback, and only the check-result branch
    // tests for it.
    DirectMailCallback callback = (DirectMailCallback) callbacks.get(packageName);
    switch (action) {
      case "com.xiaomi.market.DIRECT_MAIL_CHECK_RESULT":
        int checkResult = extras.getInt("styleCheckResult");
        // The fallback runs only when the check code is nonzero and either the ad has no market
        // URL or tryOpenMarket returns false. For example, code 1 with a market URL that opens
        // ends here without the fallback.
        if (callback != null && checkResult != 0 && (!callback.adInfo.hasMarketUrl() || !callback.handler.tryOpenMarket(callback.context, callback.request, callback.log, callback.adInfo))) {
          if (callback.adInfo.hasPackage() && !TextUtils.isEmpty(callback.adInfo.getPackage())) {
            callback.handler.openFallback(callback.context, callback.request, callback.log, callback.adInfo);
          } else {
            // Without a usable package name nothing is opened; the log only records that the
            // package is missing.
            callback.log.append("pkg is null ->");
          }
        }
        break;

      case "com.xiaomi.market.DIRECT_MAIL_STATUS":
        extras.getInt("statusCode");
        break;

      case "com.xiaomi.market.DIRECT_MAIL_DOWNLOAD_PROGRESS":
        extras.getInt("downloadProgress");
        break;

      default:
        break;
    }
  }
}
