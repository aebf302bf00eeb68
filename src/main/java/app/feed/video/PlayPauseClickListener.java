/*
 * Click handler on FeedVideoView's start container that pauses the player when it is playing and
 * starts it otherwise. It needs videoPlayer to be set before any click.
 */
package app.feed.video;

import android.view.View;

import adsdk.internal.core.player.VideoPlayer;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final FeedVideoView videoView;

    public PlayPauseClickListener(final FeedVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        final VideoPlayer videoPlayer = this.videoView.videoPlayer;
        if (videoPlayer.player.isPlaying()) {
            videoPlayer.player.pause();
        } else {
            videoPlayer.player.play();
        }
    }
}
