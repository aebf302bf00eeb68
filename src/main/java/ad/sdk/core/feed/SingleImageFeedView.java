/*
 * Feed view on layout yhcad_f_l_img_r_txt_c, passing FeedAdView an image card followed by a text
 * holder.
 */
package ad.sdk.core.feed;

import android.content.Context;

import com.ixtevo.yhcadsdk.R;

import ad.data.AdData;
import ad.feed.ui.ImageCard;
import ad.feed.ui.TextFeedHolder;
import ad.sdk.core.view.FeedAdView;

public final class SingleImageFeedView extends FeedAdView {
    public SingleImageFeedView(Context context, AdData adData) {
        super(context, adData, R.layout.yhcad_f_l_img_r_txt_c,
                new ImageCard(), new TextFeedHolder());
    }
}
