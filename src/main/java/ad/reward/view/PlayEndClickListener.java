/*
 * Click handler given to PrivacyAdActivity that sends the click back to the ad through the
 * InteractionClickListener that created it.
 */
package ad.reward.view;

import android.view.View;

public final class PlayEndClickListener implements View.OnClickListener {

    public final InteractionClickListener owner;

    public PlayEndClickListener(InteractionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Empty type, area and extra strings, with the clicked view passed as the source.
        owner.owner.rewardAd.handleClick("", "", true, "", v);
    }
}
