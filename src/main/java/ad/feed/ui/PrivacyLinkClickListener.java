/*
 * On click, fetches the response via holder.feedAd.adData and starts PrivacyAdActivity with it
 * plus a new AdClickListener on the same footer; a null feedAd or adData throws
 * NullPointerException.
 */
package ad.feed.ui;

import android.view.View;

import app.webview.ad.PrivacyAdActivity;

/**
 * Opens the privacy page for the footer's ad response and passes AdClickListener. Requires feedAd
 * and adData to be set.
 */
public final class PrivacyLinkClickListener implements View.OnClickListener {
    public final AppInfoFooter holder;

    public PrivacyLinkClickListener(final AppInfoFooter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        PrivacyAdActivity.start(this.holder.feedAd.adData.response, new AdClickListener(this.holder));
    }
}
