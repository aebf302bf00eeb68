/*
 * Copies each title the WebView reports into the hosting activity's title view, and does nothing
 * while activityRef is unset.
 */
package app.webview.client;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.webview.ad.ActivityRef;

/**
 * Shows the page title in the landing page's title bar.
 */
public class ChromeClient extends WebChromeClient {
    public ActivityRef activityRef;

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // A null ref, a null title view or a null title leaves the text that is shown unchanged.
        if (activityRef != null && activityRef.activity.titleView != null && title != null) {
            activityRef.activity.titleView.setText(title);
        }
    }
}
