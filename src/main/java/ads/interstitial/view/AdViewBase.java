package ads.interstitial.view;

import ad.view.action.AdViewHolder;
import ads.interstitial.callback.InterstitialAdPresenter;

/**
 * Special view holders can be used for interstitial ad.
 */
public abstract class AdViewBase extends AdViewHolder {
    /**
     * Set only when the action handler is an InterstitialAdPresenter; otherwise it stays null.
     */
    public InterstitialAdPresenter adPresenter;

    @Override
    public void bindData() {
        // 设置广告交互处理器
        if (this.adHandler instanceof InterstitialAdPresenter) {
            this.adPresenter = (InterstitialAdPresenter) this.adHandler;
        }
    }

}
