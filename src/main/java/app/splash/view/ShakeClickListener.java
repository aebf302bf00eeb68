/*
 * Forwards a tap on the shake container to the ad's click handler, passing that container as the
 * clicked view.
 */
package app.splash.view;

import android.view.View;

public final class ShakeClickListener implements View.OnClickListener {

    public final ShakeAdView shakeAdView;

    public ShakeClickListener(ShakeAdView shakeAdView) {
        this.shakeAdView = shakeAdView;
    }

    @Override
    public final void onClick(View v) {
        shakeAdView.adData.handleClick("", "", true, "", shakeAdView.shakeContainer);
    }
}
