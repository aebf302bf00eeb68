/*
 * Feed view on layout yhcad_f_3img_c, passing FeedAdView an image holder followed by a text
 * holder.
 */
package ad.sdk.core.feed;

import android.content.Context;

import com.ixtevo.yhcadsdk.R;

import ad.data.AdData;
import ad.feed.ui.ImageFeedHolder;
import ad.feed.ui.TextFeedHolder;
import ad.sdk.core.view.FeedAdView;

public final class GroupImageFeedView extends FeedAdView {
    public GroupImageFeedView(Context context, AdData adData) {
        super(context, adData, R.layout.yhcad_f_3img_c,
                new ImageFeedHolder(), new TextFeedHolder());
    }
}
