/*
 * Eager singleton wrapping a static volatile context, so every thread sees the latest value from
 * init.
 */
package app.webview;

import android.content.Context;

/**
 * Holds the application context for the whole SDK. Each init replaces the stored context;
 * getContext returns null before the first one.
 */
public final class AppContextHolder {
    private static final AppContextHolder instance = new AppContextHolder();
    private static volatile Context context;

    public static AppContextHolder getInstance() {
        return instance;
    }

    /**
     * Static, so callers can use it without getInstance.
     */
    public static Context getContext() {
        return context;
    }

    public void init(Context ctx) {
        if (ctx != null) {
            // Keeping only the application context avoids holding an activity alive.
            context = ctx.getApplicationContext();
        }
    }
}
