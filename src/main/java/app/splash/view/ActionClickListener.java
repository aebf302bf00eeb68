/*
 * Forwards a tap on the shake view's action layout to the ad's click handler, passing that layout
 * as the clicked view.
 */
package app.splash.view;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final ShakeAdView shakeAdView;

    public ActionClickListener(ShakeAdView shakeAdView) {
        this.shakeAdView = shakeAdView;
    }

    @Override
    public final void onClick(View v) {
        shakeAdView.adData.handleClick("", "", true, "", shakeAdView.actionLayout);
    }
}
