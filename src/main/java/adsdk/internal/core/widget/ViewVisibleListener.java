/*
 * ExposureManager calls setVisibleView once its view passes the visibility check.
 */
package adsdk.internal.core.widget;

import android.view.View;

public interface ViewVisibleListener {
    void setVisibleView(View view);
}
