/*
 * Handles taps on the download info line: it opens PrivacyAdActivity with the ad response and an
 * InnerButtonClickListener, which reports clicks back through this view's presenter.
 */
package ads.interstitial.view;

import android.view.View;

import app.webview.ad.PrivacyAdActivity;

/**
 * 下载信息点击
 */
public final class ButtonLaunchListener implements View.OnClickListener {
    public final InterstitialButtonView owner;

    public ButtonLaunchListener(InterstitialButtonView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PrivacyAdActivity.start(owner.adPresenter.adData.response, new InnerButtonClickListener(this));
    }
}
