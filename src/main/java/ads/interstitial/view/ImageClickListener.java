/*
 * Forwards a tap on the image interstitial to its presenter's handleClick, passing fixed arguments
 * and the tapped view unchanged.
 */
package ads.interstitial.view;

import android.view.View;

public final class ImageClickListener implements View.OnClickListener {

    public final ImageInterstitialView owner;

    public ImageClickListener(ImageInterstitialView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.adPresenter.handleClick("3", "6", true, "1", v);
    }

}
