/*
 * Click handler for SplashActionView's action root. It forwards each click to adData.handleClick
 * and passes the action root as the view argument, not the view it received.
 */
package app.splash.view;

import android.view.View;

public final class ActionViewClickListener implements View.OnClickListener {
    public final SplashActionView actionView;

    public ActionViewClickListener(SplashActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View v) {
        actionView.adData.handleClick("", "", true, "", actionView.actionRoot);
    }
}
