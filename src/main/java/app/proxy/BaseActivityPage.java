/*
 * Base for pages driven by a host activity, whose lifecycle calls arrive through the on* methods
 * and reach empty hooks that subclasses override. The activity field must be set before
 * applyExitAnimation runs.
 */
package app.proxy;

import android.app.Activity;
import android.os.Build;

/**
 * A page hosted by a BaseProxyActivity. The host forwards its lifecycle here; by default onCreate
 * builds the page (setUp), onDestroy releases it and back goes to goBack.
 */
public abstract class BaseActivityPage {
    public Activity activity;

    public void onCreate() {
        setUp();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        release();
    }

    public void onBackPressed() {
        goBack();
    }

    public void setUp() {
    }

    public void release() {
    }

    public void goBack() {
    }

    public void resumePage(int i) {
    }

    /**
     * API 34 and later use overrideActivityTransition for the close transition, and older versions
     * use overridePendingTransition. Both pass 0 for enter and anim for exit.
     */
    public void applyExitAnimation(int anim) {
        if (Build.VERSION.SDK_INT >= 34) {
            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, anim);
        } else {
            activity.overridePendingTransition(0, anim);
        }
    }
}
