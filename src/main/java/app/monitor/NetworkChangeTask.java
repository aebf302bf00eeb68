/*
 * Runs on the executor for each broadcast that the ConnectivityReceiver passes on, holding the
 * receiver, context and intent it was given. Under a lock on the ConnectivityReceiver class it
 * compares the current network type with the receiver's last type. Only when they differ does it
 * report the change and then update the connect state from the intent's NetworkInfo.
 */
package app.monitor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import app.webview.NetworkUtils;

/**
 * 网络变化任务
 */
public final class NetworkChangeTask implements Runnable {
    public final ConnectivityReceiver receiver;
    public final Context context;
    public final Intent intent;

    public NetworkChangeTask(ConnectivityReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        // The class lock makes tasks run one at a time, so two broadcasts cannot both see the old
        // type and report the same change twice.
        synchronized (ConnectivityReceiver.class) {
            String curNetType = NetworkUtils.getNetworkType(context);
            if (!receiver.lastNetType.get().equals(curNetType)) {
                ConnectivityReceiver.notifyNetChange(receiver,curNetType);
                // Intents with any other action still report the change but leave the connect
                // state unchanged. A missing NetworkInfo extra returns the same way.
                if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                    Parcelable info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (info == null) {
                        return;
                    }
                    ConnectivityReceiver.updateConnectState(receiver, ((NetworkInfo) info).getState() == NetworkInfo.State.CONNECTED);
                } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    if (info == null) {
                        return;
                    }
                    ConnectivityReceiver.updateConnectState(receiver, info.getState() == NetworkInfo.State.CONNECTED);
                }
            }
        }
    }
}
