/*
 * Holds its YHCWebView and overrides nothing, so every callback keeps WebViewClient's default
 * behavior.
 */
package adsdk.internal.core.webview;

import android.webkit.WebViewClient;

import com.ixtevo.yhcadsdk.sdk.core.template.page.widget.webview.YHCWebView;

/**
 * The view client installed on the view, so page loads stay inside it.
 */
public class WebViewClientImpl extends WebViewClient {
    public final YHCWebView view;

    public WebViewClientImpl(YHCWebView view) {
        this.view = view;
    }
}
