/*
 * Feed view on layout yhcad_f_txt_above_c, passing FeedAdView a brand card, then an image card,
 * then an action button.
 */
package ad.sdk.core.feed;

import android.content.Context;

import com.ixtevo.yhcadsdk.R;

import ad.data.AdData;
import ad.feed.ui.ActionButtonHolder;
import ad.feed.ui.BrandCard;
import ad.feed.ui.ImageCard;
import ad.sdk.core.view.FeedAdView;

public final class CardFeedView extends FeedAdView {
    public CardFeedView(Context context, AdData adData) {
        super(context, adData, R.layout.yhcad_f_txt_above_c,
                new BrandCard(), new ImageCard(), new ActionButtonHolder());
    }
}
