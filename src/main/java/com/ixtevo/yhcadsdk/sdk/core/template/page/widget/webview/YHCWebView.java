/*
 * A WebView whose public loadUrl calls become handler messages instead of loading at once, while
 * static helpers reach the real WebView load and script calls directly. The constructor builds
 * both client implementations with this view, then init creates the WebHandler, applies settings,
 * installs those implementations and registers a JavaScript bridge whose calls also become handler
 * messages. Clients passed through the setters are only stored in fields. release clears view
 * state and ends with destroy.
 */
package com.ixtevo.yhcadsdk.sdk.core.template.page.widget.webview;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import app.monitor.AdEventReporter;
import adsdk.internal.core.webview.UrlParams;
import adsdk.internal.core.webview.WebChromeClientImpl;
import adsdk.internal.core.webview.WebHandler;
import adsdk.internal.core.webview.WebViewClientImpl;
import app.webview.client.WebClient;

public class YHCWebView extends WebView {
    public WebChromeClient chromeClient;
    public WebViewClient viewClient;
    public final boolean ready;
    public final WebChromeClientImpl chromeClientImpl;
    public final WebViewClientImpl webViewClientImpl;
    public WebHandler handler = null;
    public int mode;

    public YHCWebView(Context context) {
        super(context);
        this.ready = true;
        this.chromeClientImpl = new WebChromeClientImpl(this);
        this.webViewClientImpl = new WebViewClientImpl(this);
        this.init();
    }

    /**
     * Runs a script on the view, bypassing the handler-based overrides.
     */
    public static void evaluateScript(YHCWebView view, String script) {
        try {
            // API 19 and later run the script through evaluateJavascript with no result callback,
            // and older versions load it as a javascript: URL. Any exception is dropped, so a
            // failed script never reaches the caller.
            if (Build.VERSION.SDK_INT >= 19) {
                view.superEvaluateJavascript(script, null);
            } else {
                view.superLoadUrl("javascript:" + script);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Loads a url with headers directly, bypassing the handler.
     */
    public static void loadUrlWithHeaders(YHCWebView view, String url, Map headers) {
        view.superLoadUrl(url, headers);
    }

    /**
     * Loads a url directly, bypassing the handler.
     */
    public static void loadUrlDirect(YHCWebView view, String url) {
        view.superLoadUrl(url);
    }

    /**
     * Stores the client without giving it to the platform, which keeps the WebViewClientImpl
     * installed in init.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        this.viewClient = client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client){
        this.chromeClient = client;
    }

    @Override
    public final void loadUrl(String url) {
        // Message code 2 carries the url in a Bundle under the key url, and the load happens only
        // when the handler processes it. The handler must already exist, which init arranges.
        Message msg = handler.obtainMessage(2, null);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    @Override
    public final void loadUrl(String url, Map additionalHttpHeaders) {
        // Message code 3 carries the url and headers together as a UrlParams object in the
        // message's obj field, not in a Bundle.
        Message msg = handler.obtainMessage(3,
                new UrlParams(url, additionalHttpHeaders));

        handler.sendMessage(msg);
    }

    public void init() {
        try {
            // Created first, so a later failure inside this block still leaves a handler for
            // loadUrl and the bridge.
            this.handler = new WebHandler(this.getContext(), this);
            WebSettings settings = getSettings();
            settings.setDomStorageEnabled(true);
           if(Build.VERSION.SDK_INT >= 21 ) {
                // Third-party cookie acceptance and mixed-content mode exist only from API 21,
                // hence the version checks.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            settings.setAllowFileAccess(false);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setSupportMultipleWindows(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setDomStorageEnabled(true);
            settings.setDefaultFontSize(36);
            if(Build.VERSION.SDK_INT >= 21 ) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // These super calls are the only place the platform clients are set, because the
            // overridden setters just record their argument.
            super.setWebChromeClient(this.chromeClientImpl);
            super.setWebViewClient(this.webViewClientImpl);

            // The bridge is exposed to page scripts as AHInterface only above API 16, where
            // methods need the JavascriptInterface annotation to be callable.
            if(Build.VERSION.SDK_INT > 16) {
                super.addJavascriptInterface(new Object() {
                    @JavascriptInterface
                    public void notice(String message) {
                        // Bridge calls arrive on a WebView background thread, so the string is
                        // posted to the handler as code 4 instead of being acted on here.
                        Message msgEvent = handler.obtainMessage(4, message);
                        handler.sendMessage(msgEvent);
                    }
                }, "AHInterface");
            }
        } catch (Exception e) {
            AdEventReporter.reportCaughtException(e, "Init webView fail");
        }
    }


    public final void release(){
        try {
            clearFormData(); // 清除自动完成填充的表单数据。
            clearAnimation(); // 清除当前动画。
            clearChildFocus(this); // 告诉包含此视图的根视图不再将该视图集中在其后代中。
            clearDisappearingChildren(); // 释放动画缓存
            clearFocus();
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                clearSslPreferences();
            }
            clearHistory();
            clearMatches();
            clearView();
            onPause();
            destroyDrawingCache();
            removeAllViews();
            if (getParent() != null) {
                ((ViewGroup)getParent()).removeView(this);
            }
            // When the stored client is a WebClient, its callback list is emptied and its state
            // reset.
            if(viewClient != null && viewClient instanceof WebClient){
                WebClient wc = (WebClient) viewClient;
                wc.callbacks.clear();
                wc.clearState();
            }
        } catch (Throwable ignored) {}
        // destroy has its own try block so it still runs when any earlier clearing step throws.
        try {
            destroy();
        } catch (Exception ignored) {
        }
    }

    private void superEvaluateJavascript(String script, ValueCallback callback) {
        super.evaluateJavascript(script, callback);
    }

    private void superLoadUrl(String url) {
        super.loadUrl(url);
    }

    private void superLoadUrl(String url, Map headers) {
        super.loadUrl(url, headers);
    }
}
