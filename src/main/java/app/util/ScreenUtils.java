/*
 * Static helper that returns the display metrics of the given context's resources; the context
 * must be non-null.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static DisplayMetrics getScreenInfo(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
