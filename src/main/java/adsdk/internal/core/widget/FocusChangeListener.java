/*
 * Told by VideoPlayer of window focus changes, with the player passed as view.
 */
package adsdk.internal.core.widget;

import android.view.View;

public interface FocusChangeListener {
    void onWindowFocusChanged(View view, boolean hasFocus);
}
