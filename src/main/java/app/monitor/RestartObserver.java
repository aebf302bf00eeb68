/*
 * On update, logs the stored error when StringFormatter.enabled is set and then calls
 * CrashManager.restartApp, which ends the process. CrashHandler creates one of these per crash and
 * stores it on the EventDispatcher.
 */
package app.monitor;

import android.util.Log;

import java.util.Observable;
import java.util.Observer;

import app.webview.StringFormatter;

/**
 * 重启app观察者
 */
public final class RestartObserver implements Observer{
    public final CrashManager manager;
    public final Throwable error;
    public RestartObserver(CrashManager manager,Throwable error) {
        this.manager = manager;
        this.error = error;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (StringFormatter.enabled) {
            Log.e("YHCAdSdk", StringFormatter.format("The application was stopped due to an exception...", new Object[0]), error);
        }
        CrashManager.restartApp(manager);
    }
}
