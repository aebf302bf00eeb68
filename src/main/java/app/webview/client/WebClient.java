/*
 * Holds one landing-page session: the context and WebView are fixed at construction, while the ad
 * template, action unit and URL are assigned from outside.
 */
package app.webview.client;

import android.content.Context;
import android.webkit.WebViewClient;

import com.ixtevo.yhcadsdk.sdk.core.template.page.widget.webview.YHCWebView;

import java.util.ArrayList;
import java.util.List;

import ads.creative.proto.AdResponse;

/**
 * The landing page's client: it keeps the ad template, action unit and URL the page was opened
 * with. YHCWebView.release clears it.
 */
public class WebClient extends WebViewClient {
    public final Context context;
    public final YHCWebView webView;
    /**
     * A raw list, so no element type is enforced here.
     */
    public final List callbacks = new ArrayList();
    public AdResponse adTemplate;
    public String actionUnit;
    public String url;

    public WebClient(Context context, YHCWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * Resets only the three per-page fields. context, webView and callbacks survive, so the same
     * client can serve another page.
     */
    public void clearState() {
        adTemplate = null;
        actionUnit = null;
        url = null;
    }
}
