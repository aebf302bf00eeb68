/*
 * Forwards a click to the AppInfoView's adData.handleClick with the clicked view. Four listeners
 * in this package hand an instance to PrivacyAdActivity.start.
 */
package app.splash.view;

import android.view.View;

public final class ClickCallbackListener implements View.OnClickListener {
    public final AppInfoView splashView;

    public ClickCallbackListener(AppInfoView splashView) {
        this.splashView = splashView;
    }

    @Override
    public final void onClick(View v) {
        splashView.adData.handleClick("", "", true, "", v);
    }
}
