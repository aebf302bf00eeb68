/*
 * Delayed load-timeout check that InterstitialAdView posts when a load starts. If the view is
 * still loading when the task runs, it hides the spinner, swaps the video for the cover image, and
 * sends the same play and event reports as the player-error state. A stalled load therefore ends
 * the same way as a failed one.
 */
package ads.interstitial.view;

import android.view.View;

public final class HideCoverTask implements Runnable {

    public final InterstitialAdView owner;

    public HideCoverTask(InterstitialAdView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // This does nothing if the video has since loaded or failed, since both states clear
        // loading.
        if (owner.loading) {
            owner.loadingBar.setVisibility(View.GONE);
            // onDestroy nulls videoView, so a task that fires after teardown only hides the
            // spinner.
            if (owner.videoView != null) {
                owner.videoView.setVisibility(View.INVISIBLE);
                owner.coverImage.setVisibility(View.VISIBLE);
                if (owner.adPresenter != null) {
                    owner.videoView.getDuration();
                    owner.adPresenter.reportVideoPlay(owner.rootView, "9",
                            owner.hasStartedPlay);
                    owner.adPresenter.reportVideoEvent(8);
                }
            }
        }

    }

}
