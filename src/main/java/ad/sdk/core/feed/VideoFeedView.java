/*
 * Feed view on layout yhcad_f_txt_float_c, passing FeedAdView a feed ad holder followed by a text
 * holder.
 */
package ad.sdk.core.feed;

import android.content.Context;

import com.ixtevo.yhcadsdk.R;

import ad.data.AdData;
import ad.feed.ui.FeedAdHolder;
import ad.feed.ui.TextFeedHolder;
import ad.sdk.core.view.FeedAdView;

public final class VideoFeedView extends FeedAdView {
    public VideoFeedView(Context context, AdData adData) {
        super(context, adData, R.layout.yhcad_f_txt_float_c,
                new FeedAdHolder(), new TextFeedHolder());
    }
}
