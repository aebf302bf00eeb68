/*
 * Delayed check that SplashVideoView posts on states 0 and 1. If the view is still preparing 5000
 * ms later and has adData and a player, it sends the same play report and event 8 as state -1.
 */
package app.splash.view;

public final class VideoAutoPlayTask implements Runnable {
    public final SplashVideoView videoView;

    public VideoAutoPlayTask(SplashVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        if (videoView.preparing && videoView.adData != null && videoView.videoPlayer != null) {
            videoView.videoPlayer.getDuration();
            videoView.adData.reportVideoPlay(videoView.rootView, "9", videoView.autoPlay);
            videoView.adData.reportVideoEvent(8);
        }
    }
}
