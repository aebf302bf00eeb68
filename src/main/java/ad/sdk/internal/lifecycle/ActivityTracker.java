/*
 * Keeps one shared tracker that, once registered as lifecycle callbacks on the Application,
 * records the most recent created or resumed activity and counts started activities to tell
 * foreground from background. register must run while AppContextHolder holds an Application; until
 * then getCurrentActivity returns null and foreground stays false. The current activity is held
 * only weakly, so the tracker does not keep a finished activity in memory.
 */
package ad.sdk.internal.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.webview.AppContextHolder;

/**
 * Tracks the latest created or resumed activity and whether the app is in the foreground (at
 * least one activity started).
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker instance = new ActivityTracker();

    public volatile boolean foreground;
    private boolean registered;
    private int startedCount;
    private volatile WeakReference<Activity> currentActivity;

    public static ActivityTracker getInstance() {
        return instance;
    }

    /**
     * Only the first call with an application context registers the callbacks.
     */
    public synchronized void register() {
        Context context = AppContextHolder.getContext();
        // If the holder's context is not an Application, nothing happens and registered stays
        // false, so a later call can still register.
        if (!registered && context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    public Activity getCurrentActivity() {
        // The volatile field is read once into a local because another thread may replace or clear
        // it between the null check and get().
        WeakReference<Activity> ref = currentActivity;
        return ref == null ? null : ref.get();
    }

    public Context getCurrentContext() {
        return getCurrentActivity();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (this) {
            startedCount++;
            foreground = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (this) {
            // The guard keeps the count at zero or above when a stop arrives without a counted
            // start, such as one begun before registration; e.g. two starts and one stop leave 1,
            // so foreground stays true.
            if (startedCount > 0) {
                startedCount--;
            }
            foreground = startedCount > 0;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the field; destroying an older activity leaves a newer
        // current one in place.
        if (getCurrentActivity() == activity) {
            currentActivity = null;
        }
    }
}
