/*
 * Feed view on layout yhcad_f_l_txt_r_img_c, passing FeedAdView an image card followed by a circle
 * holder.
 */
package ad.sdk.core.feed;

import android.content.Context;

import com.ixtevo.yhcadsdk.R;

import ad.data.AdData;
import ad.feed.ui.CircleFeedHolder;
import ad.feed.ui.ImageCard;
import ad.sdk.core.view.FeedAdView;

public final class IconFeedView extends FeedAdView {
    public IconFeedView(Context context, AdData adData) {
        super(context, adData, R.layout.yhcad_f_l_txt_r_img_c,
                new ImageCard(), new CircleFeedHolder());
    }
}
