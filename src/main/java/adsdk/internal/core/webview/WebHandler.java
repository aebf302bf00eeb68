/*
 * Main-looper Handler for one YHCWebView. handleMessage dispatches on what to YHCWebView's static
 * load helpers, so loads posted from any thread run on the UI thread. Message 3 must carry a
 * UrlParams in obj, or the cast throws.
 */
package adsdk.internal.core.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixtevo.yhcadsdk.sdk.core.template.page.widget.webview.YHCWebView;

/**
 * Runs a YHCWebView's queued loads on the main thread: 2 loads data "url", 3 loads a UrlParams.
 * 4 (a JS notice) is not consumed.
 */
public class WebHandler extends Handler {
    public final YHCWebView view;

    public WebHandler(Context context, YHCWebView view) {
        // Uses the Context's main looper, not the calling thread's looper.
        super(context.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            YHCWebView.loadUrlDirect(view, msg.getData().getString("url"));
        } else if (msg.what == 3) {
            UrlParams params = (UrlParams) msg.obj;
            YHCWebView.loadUrlWithHeaders(view, params.url, params.headers);
        }
    }
}
