/*
 * Click handler for the end card that opens PrivacyAdActivity with the ad's response and hands it
 * a PlayEndClickListener, so a click inside that page reaches the same ad's handleClick.
 */
package ad.reward.view;

import android.view.View;

import app.webview.ad.PrivacyAdActivity;

public final class InteractionClickListener implements View.OnClickListener {

    public final RewardEndCardView owner;

    public InteractionClickListener(RewardEndCardView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Follows owner to the end card's rewardAd and adData to get the response.
        PrivacyAdActivity.start(owner.rewardAd.adData.response, new PlayEndClickListener(this));
    }
}
