/*
 * Sends a tap on the video area to handleClick with fixed arguments. InterstitialAdView attaches
 * it unless a slide config exists without a click config.
 */
package ads.interstitial.view;

import android.view.View;

public final class VideoAreaClickListener implements View.OnClickListener {

    public final InterstitialAdView owner;

    public VideoAreaClickListener(InterstitialAdView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.adPresenter.handleClick("3", "7",
                true, "1", v);
    }
}
