/*
 * Delayed task, posted 500 ms after each start of playback, that hides the cover image without
 * checking any state.
 */
package ads.interstitial.view;

import android.view.View;

public final class HideImageTask implements Runnable {

    public final InterstitialAdView owner;

    public HideImageTask(InterstitialAdView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.coverImage.setVisibility(View.GONE);
    }

}
