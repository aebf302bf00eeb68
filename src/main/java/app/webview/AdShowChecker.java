/*
 * Stateless singleton that measures a view's visible rectangle on screen against an absolute size
 * threshold and a relative one.
 */
package app.webview;

import android.graphics.Rect;
import android.view.View;

/**
 * Decides whether an ad view counts as shown: it is shown on screen, its visible area is at least
 * minWidth x minHeight px and at least minPercent (a fraction, 0.5 = half) of its full area.
 */
public final class AdShowChecker {
    private static final AdShowChecker instance = new AdShowChecker();

    public static AdShowChecker getInstance() {
        return instance;
    }

    public boolean check(View view, int minWidth, int minHeight, float minPercent) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        // Longs keep the products from overflowing int. For example, 1080x600 visible of a
        // 1080x1920 view is 648000 of 2073600, about 0.31, which fails a 0.5 threshold.
        long visible = (long) rect.width() * rect.height();
        long total = (long) view.getWidth() * view.getHeight();
        // A view with zero width or height never counts as shown.
        return total > 0 && visible >= (long) minWidth * minHeight && visible >= minPercent * total;
    }
}
