/*
 * Close-button handler for the interstitial. When the view has a presenter, it posts an
 * AdCloseCallback to the AdDispatcher only if a listener is registered, then reports material
 * trigger "5" either way.
 */
package ads.interstitial.view;

import android.view.View;

import ads.interstitial.callback.AdCloseCallback;
import ad.wrapper.AdDispatcher;

/**
 * 插屏关闭按钮点击
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final InterstitialButtonView buttonView;

    public DownloadClickListener(InterstitialButtonView buttonView) {
        this.buttonView = buttonView;
    }

    @Override
    public final void onClick(final View view) {
        if (buttonView.adPresenter != null) {
            if (buttonView.adPresenter.listener != null) {
                AdDispatcher.getInstance().post(new AdCloseCallback(buttonView.adPresenter));
            }
            buttonView.adPresenter.reportMaterialTrigger("5");
        }
    }
}
