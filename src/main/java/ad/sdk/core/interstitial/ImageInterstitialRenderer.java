/*
 * Image interstitial template: it uses the shared body layout and supplies one
 * ImageInterstitialView as its content holder, ahead of the common holders that show() appends.
 */
package ad.sdk.core.interstitial;

import com.ixtevo.yhcadsdk.R;

import ad.view.action.AdViewHolder;
import ads.interstitial.view.ImageInterstitialView;

/**
 * Image template. The image holder starts the show report once its image is drawn.
 */
public final class ImageInterstitialRenderer extends InterstitialRenderer {

    public ImageInterstitialRenderer(InterstitialRequest request) {
        super(request, R.layout.yhcad_i_layout);
    }

    @Override
    public void addContent(AdViewHolder holders) {
        holders.append(new ImageInterstitialView());
    }
}
