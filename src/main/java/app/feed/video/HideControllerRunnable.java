/*
 * Delayed task that FeedVideoView posts on states 0 and 1. When it runs, it reports play code 9
 * and event 8, but only if the view's autoHide flag is still true.
 */
package app.feed.video;

import ad.view.action.AdActionHandler;

public final class HideControllerRunnable implements Runnable {
    public final FeedVideoView videoView;

    public HideControllerRunnable(final FeedVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        final FeedVideoView videoView = this.videoView;
        if (videoView.autoHide) {
            final AdActionHandler adCtr = videoView.adController;
            if (adCtr != null) {
                adCtr.reportVideoPlay(videoView.getRootView(), "9", this.videoView.autoPlay);
                adCtr.reportVideoEvent(8);
            }
        }
    }
}
