/*
 * Installed as the process-wide default uncaught exception handler when CrashManager is
 * constructed. In debug it queues an "uncaughtException" event with the thread name, formatted
 * stack and class/message, then arranges for the app to restart.
 */
package app.monitor;

import android.os.Handler;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import ad.wrapper.AdDispatcher;
import ad.wrapper.DebugFlags;
import app.event.Event;

/**
 * Crash处理器
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final CrashManager manager;

    public CrashHandler(CrashManager manager) {
        this.manager = manager;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (throwable == null) {
            return;
        }
        if (DebugFlags.isDebug()) {
            // 统计上报Crash事件
            HashMap<String, Object> map = new HashMap<>();
            map.put("t_n", thread.getName());
            map.put("s_t", CrashManager.stackTraceToString(throwable));
            map.put("msg",throwable.getClass().getName() + "/" + throwable.getMessage());
            if (AdDispatcher.getInstance().getConfigProvider().getConfig().isTrackEnabled()) {
                EventDispatcher.getInstance().enqueue(new Event("uncaughtException", map));
            }
            // 事件处理完成后重启APP
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The observer, whose update calls CrashManager.restartApp, is stored first. The
            // dispatcher is then sent message 2, or flushed directly when it has no handler
            // reference.
            dispatcher.restartObserver = new RestartObserver(manager,throwable);
            AtomicReference<Handler> ref = dispatcher.handlerRef;
            if (ref != null) {
                ref.get().sendEmptyMessage(2);
            } else {
                dispatcher.flush(true);
            }
        }
    }
}
