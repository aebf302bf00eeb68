/*
 * Click listener that forwards a tap on the slide view's action layout to the ad data's click
 * handling, with empty string arguments and the action layout as the clicked view.
 */
package app.splash.view;

import android.view.View;

public final class ActionLayoutClickListener implements View.OnClickListener {
    public final SplashSlideView slideView;

    public ActionLayoutClickListener(SplashSlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public final void onClick(View v) {
        slideView.adData.handleClick("", "", true, "", slideView.actionLayout);
    }
}
