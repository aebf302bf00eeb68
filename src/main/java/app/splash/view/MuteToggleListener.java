/*
 * Check-change handler for SplashVideoView's voice checkbox. A checked box unmutes the player and
 * an unchecked box mutes it. Each toggle sends a material trigger and video event 9 when adData is
 * present.
 */
package app.splash.view;

import android.widget.CompoundButton;

public final class MuteToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SplashVideoView videoView;

    public MuteToggleListener(SplashVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        videoView.videoPlayer.setMute(!isChecked);
        if (videoView.adData != null) {
            videoView.adData.reportMaterialTrigger("12");
            videoView.adData.reportVideoEvent(9);
        }
    }
}
