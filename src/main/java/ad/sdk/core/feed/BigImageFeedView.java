/*
 * Feed view on layout yhcad_f_txt_below_c, passing FeedAdView an image card followed by a brand
 * card.
 */
package ad.sdk.core.feed;

import android.content.Context;

import com.ixtevo.yhcadsdk.R;

import ad.data.AdData;
import ad.feed.ui.BrandCard;
import ad.feed.ui.ImageCard;
import ad.sdk.core.view.FeedAdView;

public final class BigImageFeedView extends FeedAdView {
    public BigImageFeedView(Context context, AdData adData) {
        super(context, adData, R.layout.yhcad_f_txt_below_c, new ImageCard(), new BrandCard());
    }
}
