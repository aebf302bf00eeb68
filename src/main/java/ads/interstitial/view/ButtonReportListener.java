/*
 * Reports a tap on the action button through the owner view's presenter, passing fixed code
 * strings and the tapped view to handleClick.
 */
package ads.interstitial.view;

import android.view.View;

/**
 * 操作按钮上报
 */
public final class ButtonReportListener implements View.OnClickListener {
    public final InterstitialButtonView owner;

    public ButtonReportListener(InterstitialButtonView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        owner.adPresenter.handleClick("2", "4", true, "1", view);
    }
}
