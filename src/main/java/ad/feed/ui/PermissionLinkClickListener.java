/*
 * On click, reads the ad response through holder.feedAd.adData and starts PrivacyAdActivity with
 * it and a fresh AdClickListener bound to this footer; a null link in that chain throws
 * NullPointerException.
 */
package ad.feed.ui;

import android.view.View;

import app.webview.ad.PrivacyAdActivity;

/**
 * Opens the same privacy page as the other footer links, handing over AdClickListener. Requires
 * feedAd and adData.
 */
public final class PermissionLinkClickListener implements View.OnClickListener {
    public final AppInfoFooter holder;

    public PermissionLinkClickListener(final AppInfoFooter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        PrivacyAdActivity.start(this.holder.feedAd.adData.response, new AdClickListener(this.holder));
    }
}
