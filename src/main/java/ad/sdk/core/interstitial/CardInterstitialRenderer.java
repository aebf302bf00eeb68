/*
 * Interstitial renderer on layout yhcad_i_sq_layout. addContent appends one content view, chosen
 * by the material's subtitle, and then an ExposureHandler.
 */
package ad.sdk.core.interstitial;

import android.text.TextUtils;

import com.ixtevo.yhcadsdk.R;

import ad.view.action.AdViewHolder;
import ads.interstitial.view.ExposureHandler;
import ads.interstitial.view.IconInterstitialView;
import ads.interstitial.view.IconTextInterstitialView;

/**
 * Card template: icon, title and texts. A material with a subtitle gets the icon-and-text card,
 * which shows subtitle and description apart; otherwise the icon card.
 */
public final class CardInterstitialRenderer extends InterstitialRenderer {

    public CardInterstitialRenderer(InterstitialRequest request) {
        super(request, R.layout.yhcad_i_sq_layout);
    }

    @Override
    public void addContent(AdViewHolder holders) {
        // TextUtils.isEmpty is true for null or "", so an absent subtitle picks the icon card;
        // e.g. subtitle "Free" picks the icon-and-text card. ExposureHandler is appended last
        // either way.
        if (TextUtils.isEmpty(request.adData.response.getAdm().getSubTitle())) {
            holders.append(new IconInterstitialView());
        } else {
            holders.append(new IconTextInterstitialView());
        }
        holders.append(new ExposureHandler());
    }
}
