/*
 * Handles taps on the interstitial container. It resets ClickRouter first, even when there is no
 * presenter, then reports a click with area "11" if the owner has a presenter.
 */
package ads.interstitial.view;

import android.view.View;

import ads.click.ClickRouter;

/**
 * 广告容器点击
 */
public final class SlideClickListener implements View.OnClickListener {
    public final InterstitialButtonView owner;

    public SlideClickListener(InterstitialButtonView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        // 立即复位
        ClickRouter.reset();
        if (owner.adPresenter != null) {
            owner.adPresenter.handleClick("4", "11", true, "1", view);
        }
    }
}
