/*
 * Click handler for a footer link: starts PrivacyAdActivity with holder.feedAd.adData.response and
 * a new AdClickListener on this footer; a null along that path throws NullPointerException.
 */
package ad.feed.ui;

import android.view.View;

import app.webview.ad.PrivacyAdActivity;

/**
 * Fourth footer link with identical behaviour: privacy page plus AdClickListener. feedAd and
 * adData must be set.
 */
public final class RegNumLinkClickListener implements View.OnClickListener {
    public final AppInfoFooter holder;

    public RegNumLinkClickListener(final AppInfoFooter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        PrivacyAdActivity.start(this.holder.feedAd.adData.response, new AdClickListener(this.holder));
    }
}
