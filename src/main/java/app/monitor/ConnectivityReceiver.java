/*
 * Reacts to connectivity broadcasts by refreshing the shared network code and operator in
 * AdConfigHolder. It then hands the comparison of network types to a NetworkChangeTask on the
 * shared executor. That task updates this receiver's lastNetType and connectState through the two
 * static helpers here. notifyNetChange reports the old and new type before storing the new one.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import ad.wrapper.AdDispatcher;
import ad.wrapper.DebugFlags;
import ad.sdk.internal.config.AdConfigHolder;
import ad.sdk.internal.config.NetworkStateInfo;
import app.abtest.AbConfigManager;
import app.event.Event;
import app.thread.ExecutorHolder;
import app.webview.AppContextHolder;
import app.webview.NetworkUtils;

/**
 * 监听网络状态变化
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    // 当前连接状态: 0 初始, 1 已连接, -1 已断开
    public final AtomicInteger connectState = new AtomicInteger(0);
    // 上一次记录的网络类型
    public final AtomicReference<String> lastNetType = new AtomicReference<>("unknown");


    /**
     * 上报网络变化,记录(lastNetType)当前网络类型
     */
    public static void notifyNetChange(ConnectivityReceiver receiver,String curNetType) {
        // 网络变化上报
        HashMap<String, Object> map = new HashMap<>();
        // lastNetType must be read before it is overwritten below. Reversing the order would send
        // the new type as both l_n_t and c_n_t.
        map.put("l_n_t",receiver.lastNetType.get());
        map.put("c_n_t",curNetType);
        // The new type is stored whether or not tracking is enabled, so the same change is not
        // reported again later.
        if (AdDispatcher.getInstance().getConfigProvider().getConfig().isTrackEnabled()) {
            EventDispatcher.getInstance().enqueue(new Event("netChange", map));
        }
        // 更新网络状态
        receiver.lastNetType.set(curNetType);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context is stored first so AppContextHolder has a context even when one
        // of the early returns below fires.
        AppContextHolder.getInstance().init(context.getApplicationContext());
        if (!AdDispatcher.getInstance().getInterceptorConfig().isFireFlyEnabled()) {
            Log.d("YHCAdSdk", "#ConnectReceiver.onReceive:FireFly is disabled");
            return;
        }
        int retryInterval = AbConfigManager.getInstance().retryInterval;
        // A retryInterval of -1 stops all processing, including the network code update and the
        // task.
        if (retryInterval == -1) {
            return;
        }
        AdConfigHolder instance = AdConfigHolder.getInstance();
        if (instance.context != null) {
            String netType = NetworkUtils.getNetworkType(instance.context);
            NetworkStateInfo networkStateInfo = instance.networkState;
            // For example, "4G" sets networkCode to 4, while any type string not listed here, such
            // as "unknown", sets 0.
            switch (netType) {
                case "wifi":
                    networkStateInfo.networkCode = 1;
                    break;
                case "2G":
                    networkStateInfo.networkCode = 2;
                    break;
                case "3G":
                    networkStateInfo.networkCode = 3;
                    break;
                case "4G":
                    networkStateInfo.networkCode = 4;
                    break;
                case "5G":
                    networkStateInfo.networkCode = 5;
                    break;
                default:
                    networkStateInfo.networkCode = 0;
                    break;
            }
            networkStateInfo.networkOperator = NetworkUtils.getNetworkOperator(instance.context);
        }
        // The comparison and reporting run off the broadcast thread. This receiver is passed along
        // so the task updates its fields.
        ExecutorHolder.executor.get().submit(new NetworkChangeTask(this, context, intent));
    }


    /**
     * 更新连接状态
     */
    public static void updateConnectState(ConnectivityReceiver receiver,boolean connected) {
        if (connected) {
            // 由断开恢复为连接时通知事件分发器
            if (receiver.connectState.get() == -1 && DebugFlags.isDebug()) {
                AtomicReference<Handler> ref = EventDispatcher.getInstance().handlerRef;
                if (ref != null) {
                    ref.get().sendEmptyMessage(0);
                }
            }
            receiver.connectState.set(1);
        } else {
            receiver.connectState.set(-1);
        }
    }
}
