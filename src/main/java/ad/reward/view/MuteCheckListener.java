/*
 * Keeps the player's mute in step with the voice checkbox: checked means sound on, so mute is its
 * inverse. Mute changes even without an ad, but the reports are then skipped.
 */
package ad.reward.view;

import android.widget.CompoundButton;

public final class MuteCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RewardPlayerView owner;
    public MuteCheckListener(RewardPlayerView owner){
        super();
        this.owner = owner;
    }
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        owner.videoView.setMute(!isChecked);
        if (owner.rewardAd == null) {
            return;
        }

        owner.rewardAd.reportMaterialTrigger("12");
        owner.rewardAd.reportVideoEvent(9);
    }
}
