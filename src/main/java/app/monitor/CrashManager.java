/*
 * Holds a lazily created singleton whose constructor installs a CrashHandler as the default
 * uncaught exception handler, so nothing is installed until getInstance is first called.
 * restartApp schedules the app's launch activity one second ahead with AlarmManager and then ends
 * the process. stackTraceToString formats stack frames for crash events.
 */
package app.monitor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.webview.AppContextHolder;

/**
 * Crash管理器-注册全局异常处理器，重启APP
 */
public final class CrashManager {

    public static volatile CrashManager instance;

    public CrashManager() {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }

    public static CrashManager getInstance() {
        // Double-checked locking on the volatile field lets only one constructor run, so the
        // handler is installed once.
        if (instance == null) {
            synchronized (CrashManager.class) {
                if (instance == null) {
                    instance = new CrashManager();
                }
            }
        }
        return instance;
    }

    /**
     * 1000毫秒以后启动自己
     */
    public static void restartApp(CrashManager manager) {
        PackageManager packageManager = AppContextHolder.getInstance().getContext().getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(AppContextHolder.getInstance().getContext().getPackageName());
        // FLAG_CANCEL_CURRENT replaces any pending intent with request code 0 left over from an
        // earlier restart before the new one is created.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppContextHolder.getInstance().getContext(),0, intent,PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager)AppContextHolder.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000L, pendingIntent);
        }
        // 尝试停止自己
        System.exit(2);
    }

    /**
     * 将throwable的堆栈信息转换为字符串
     */
    public static String stackTraceToString(Throwable t) {
        StackTraceElement[] frames = t.getStackTrace();
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement frame : frames) {
            sb.append(frame.getClassName()).append(".").append(frame.getMethodName()).append("(").append(frame.getFileName()).append(":").append(frame.getLineNumber()).append(")\n");
        }
        return sb.toString();
    }

}
