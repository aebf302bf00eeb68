/*
 * Base holder for the reward video page's views. bindData picks up the bound ad handler as
 * rewardAd when it is a RewardVideoAd, so subclasses call super.bindData before reading rewardAd.
 * onDestroy releases that ad before the base teardown.
 */
package ad.reward.view;

import ad.view.action.AdViewHolder;
import ad.display.BackPressHandler;
import sdk.reward.callback.RewardVideoAd;

public class RewardViewHolder extends AdViewHolder {

    public final BackPressHandler host;
    public RewardVideoAd rewardAd;

    public RewardViewHolder(BackPressHandler host) {
        this.host = host;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void bindData() {
        // Any other handler type leaves rewardAd as it was, and subclasses then skip their
        // ad-dependent work.
        if (this.adHandler instanceof RewardVideoAd) {
            this.rewardAd = (RewardVideoAd) this.adHandler;
        }
    }

    @Override
    public void onDestroy() {
        RewardVideoAd rewardVideoAd = this.rewardAd;
        if (rewardVideoAd != null) {
            // release() also clears the listener, so callbacks that check it are no longer posted.
            rewardVideoAd.release();
        }
        super.onDestroy();
    }
}
