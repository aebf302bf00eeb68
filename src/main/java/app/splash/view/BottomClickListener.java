/*
 * Click handler for an AppInfoView's bottom area. It makes the same PrivacyAdActivity.start call
 * as ActionAreaClickListener, ShakeAreaClickListener and TitleClickListener.
 */
package app.splash.view;

import android.view.View;

import app.webview.ad.PrivacyAdActivity;

public final class BottomClickListener implements View.OnClickListener {
    public final AppInfoView splashView;

    public BottomClickListener(AppInfoView splashView) {
        this.splashView = splashView;
    }

    @Override
    public final void onClick(View v) {
        PrivacyAdActivity.start(splashView.adData.adData.response,
                new ClickCallbackListener(splashView));
    }
}
