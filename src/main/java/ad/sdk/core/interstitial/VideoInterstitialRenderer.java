/*
 * Video interstitial template on the same body layout as the image template; its only content
 * holder is InterstitialAdView, placed before the common holders that show() appends.
 */
package ad.sdk.core.interstitial;

import com.ixtevo.yhcadsdk.R;

import ad.view.action.AdViewHolder;
import ads.interstitial.view.InterstitialAdView;

/**
 * Video template. The video holder adds its own show report.
 */
public final class VideoInterstitialRenderer extends InterstitialRenderer {

    public VideoInterstitialRenderer(InterstitialRequest request) {
        super(request, R.layout.yhcad_i_layout);
    }

    @Override
    public void addContent(AdViewHolder holders) {
        holders.append(new InterstitialAdView());
    }
}
