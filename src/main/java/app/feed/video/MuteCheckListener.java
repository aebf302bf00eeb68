/*
 * Handles FeedVideoView's voice check box: a checked box unmutes the player, an unchecked box
 * mutes it, and then the change is reported as trigger 12 and event 9.
 */
package app.feed.video;

import android.widget.CompoundButton;

import ad.view.action.AdActionHandler;
import ad.feed.ui.FeedAdHolder;

public final class MuteCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedVideoView videoView;

    public MuteCheckListener(final FeedVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

        // The mute step is skipped while videoPlayer is unset, but the report below still runs.
        if (this.videoView.videoPlayer != null) {
        this.videoView.videoPlayer.player.setMute(!isChecked);
        }

        final AdActionHandler adCtr = videoView.adController;
        final FeedAdHolder holder = videoView.holder;
        // Reports only when the view was built with both an ad controller and a holder.
        if (adCtr != null && holder != null) {
            adCtr.reportMaterialTrigger("12");
            videoView.adController.reportVideoEvent(9);
        }
    }
}
