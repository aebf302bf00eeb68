/*
 * Checked means sound on, so unchecking mutes the player. Every change of checked state sends a
 * material trigger and a video event, including one caused by setChecked in bindData.
 */
package ads.interstitial.view;

import android.widget.CompoundButton;

public final class VolumeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final InterstitialAdView owner;

    public VolumeToggleListener(InterstitialAdView owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // Uses videoView without a null check, so it relies on a player being present when the box
        // changes.
        owner.videoView.setMute(!isChecked);

        if (owner.adPresenter != null) {
            owner.adPresenter.reportMaterialTrigger("12");
            owner.adPresenter.reportVideoEvent(9);
        }
    }
}
