/*
 * Chrome client that only passes page titles on to view.chromeClient. The field is read at each
 * callback, so a client set later still gets titles; with none set the title is dropped. Other
 * callbacks keep WebChromeClient's defaults.
 */
package adsdk.internal.core.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixtevo.yhcadsdk.sdk.core.template.page.widget.webview.YHCWebView;

/**
 * The chrome client installed on the view; it forwards to the client the page recorded.
 */
public class WebChromeClientImpl extends WebChromeClient {
    public final YHCWebView view;

    public WebChromeClientImpl(YHCWebView view) {
        this.view = view;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        if (view.chromeClient != null) {
            view.chromeClient.onReceivedTitle(webView, title);
        }
    }
}
