/*
 * Listener passed to PrivacyAdActivity that reports a click through the owning button view's
 * presenter, using the same codes as ButtonReportListener.
 */
package ads.interstitial.view;

import android.view.View;

/**
 * 内建点击
 */
public final class InnerButtonClickListener implements View.OnClickListener {
    public final ButtonLaunchListener parent;

    public InnerButtonClickListener(ButtonLaunchListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        parent.owner.adPresenter.handleClick("2", "4", true, "1", view);
    }
}
