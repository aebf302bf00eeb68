/*
 * Click handler for a footer link: reads the response through holder.feedAd.adData and starts
 * PrivacyAdActivity with it and a new AdClickListener on the same footer; a null feedAd throws
 * NullPointerException.
 */
package ad.feed.ui;

import android.view.View;

import app.webview.ad.PrivacyAdActivity;

/**
 * Third footer link. It starts the privacy page with the ad response and AdClickListener, so
 * adData must be set.
 */
public final class FunctionLinkClickListener implements View.OnClickListener {
    public final AppInfoFooter holder;

    public FunctionLinkClickListener(final AppInfoFooter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        PrivacyAdActivity.start(this.holder.feedAd.adData.response, new AdClickListener(this.holder));
    }
}
