/*
 * Polls the view's own message queue to decide whether it is shown enough to count as exposed.
 * start posts a check after 200 ms, and each check either reports and stops or posts itself again.
 * cancel removes pending checks, and clearing active also stops a check already running. The
 * fields are not synchronized, so calls belong on the view's thread.
 */
package adsdk.internal.core.widget;

import android.graphics.Rect;
import android.view.View;

/**
 * Checks every CHECK_INTERVAL ms whether the view shows at least visiblePercent of its area and
 * then reports it once to the listener.
 */
public class ExposureManager {
    private static final long CHECK_INTERVAL = 200;

    public final View view;
    public final ViewVisibleListener listener;
    public float visiblePercent = 0.5f;
    public boolean enabled;
    public boolean active;
    public boolean running;
    public int width;
    public int height;

    private final Rect visibleRect = new Rect();

    /**
     * Returns quietly once cancel has cleared active, even if a run was already queued; otherwise
     * it repeats until the view passes.
     */
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (!active) {
                return;
            }
            if (checkVisible()) {
                // Cancels before notifying, so the view is reported once per start.
                cancel();
                if (listener != null) {
                    listener.setVisibleView(view);
                }
            } else {
                view.postDelayed(this, CHECK_INTERVAL);
            }
        }
    };

    public ExposureManager(View view, ViewVisibleListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void start() {
        active = true;
        running = true;
        // Removing first means a second start does not queue two parallel checks.
        view.removeCallbacks(check);
        view.postDelayed(check, CHECK_INTERVAL);
    }

    public void cancel() {
        view.removeCallbacks(check);
        active = false;
    }

    /**
     * A positive stored size takes priority over view.getWidth and getHeight in checkVisible; 0
     * falls back to them.
     */
    public void updateBounds(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
    }

    public boolean checkVisible() {
        int w = width > 0 ? width : view.getWidth();
        int h = height > 0 ? height : view.getHeight();
        if (w <= 0 || h <= 0 || !view.isShown() || !view.getGlobalVisibleRect(visibleRect)) {
            return false;
        }
        // The long product avoids int overflow on large rects. Example: a 1080x1920 view with
        // visiblePercent 0.5 needs at least 1,036,800 visible px, which a 1080x960 visible rect
        // just meets.
        long visibleArea = (long) visibleRect.width() * visibleRect.height();
        return visibleArea >= visiblePercent * w * h;
    }
}
