/*
 * Feed view on layout yhcad_f_fs_txt_below_c, passing four holders to FeedAdView in this order:
 * image card, rounded holder, app-info footer, then action button.
 */
package ad.sdk.core.feed;

import android.content.Context;

import com.ixtevo.yhcadsdk.R;

import ad.data.AdData;
import ad.feed.ui.ActionButtonHolder;
import ad.feed.ui.AppInfoFooter;
import ad.feed.ui.ImageCard;
import ad.feed.ui.RoundedFeedHolder;
import ad.sdk.core.view.FeedAdView;

public final class AppDownloadFeedView extends FeedAdView {
    public AppDownloadFeedView(Context context, AdData adData) {
        super(context, adData, R.layout.yhcad_f_fs_txt_below_c,
                new ImageCard(), new RoundedFeedHolder(), new AppInfoFooter(),
                new ActionButtonHolder());
    }
}
