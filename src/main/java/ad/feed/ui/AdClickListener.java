/*
 * Forwards a view click to the holder's feed ad as a click with fixed string codes and a true
 * flag.
 */
package ad.feed.ui;

import android.view.View;

public final class AdClickListener implements View.OnClickListener {
    public final AppInfoFooter holder;

    public AdClickListener(final AppInfoFooter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        this.holder.feedAd.handleClick("2", "4", true, "1", v);
    }
}
