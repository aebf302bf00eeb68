/*
 * Handles taps on the download info text shown when playback ends: opens PrivacyAdActivity with
 * the ad response and an InnerClickListener that performs the ad click.
 */
package ad.reward.view;

import android.view.View;

import app.webview.ad.PrivacyAdActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final RewardPlayerView  owner ;
       public ConfirmClickListener(RewardPlayerView  owner){
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PrivacyAdActivity.start(owner.rewardAd.adData.response, new InnerClickListener(this));
    }
}
