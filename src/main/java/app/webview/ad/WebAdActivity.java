/*
 * Hosts an ad's landing page in a web view inside a proxy activity. setUp reads the url, the
 * serialized AdResponse and the action unit from the intent, finishes at once when the url is
 * empty, and otherwise builds a YHCWebView with a WebClient and a ChromeClient that receive the ad
 * data and a reference back to this page. Loading starts through a message posted to the web
 * view's handler rather than a direct load call. Back steps through web history before falling
 * back to the proxy activity, and release clears the client before freeing the web view.
 */
package app.webview.ad;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.core.template.page.widget.webview.YHCWebView;
import com.google.protobuf.InvalidProtocolBufferException;

import ads.creative.proto.AdResponse;
import ads.creative.proto.AdType;
import app.monitor.AdEventReporter;
import app.proxy.BaseActivityPage;
import app.proxy.BaseProxyActivity;
import app.webview.client.ChromeClient;
import app.webview.client.WebClient;

/**
 * Page that shows an ad's landing URL in a web view inside the proxy activity.
 */
final public class WebAdActivity extends BaseActivityPage implements View.OnClickListener {
    public YHCWebView webView;
    public FrameLayout webContainer;
    public ImageView backButton;
    public ImageView closeButton;
    public TextView titleView;

    public WebClient webClient;
    public ChromeClient chromeClient;

    public AdResponse adTemplate;
    public String actionUnit;

    @Override
    public void setUp() {
        activity.setContentView(R.layout.yhcad_act_wv);
        String url = activity.getIntent().getStringExtra("url");
        byte[] adResponseBytes = activity.getIntent().getByteArrayExtra("ad_template_bid");
        if (adResponseBytes != null) {
            try {
                adTemplate = AdResponse.parseFrom(adResponseBytes);
            } catch (InvalidProtocolBufferException ignore) {
            }
        }
        // Only handed on to the WebClient; null when the extra is absent.
        actionUnit = activity.getIntent().getStringExtra("ad_action_unit");
        if (!TextUtils.isEmpty(url)) {
            backButton = activity.findViewById(R.id.yhcad_nvgt_bk);
            closeButton = activity.findViewById(R.id.yhcad_nvgt_close);
            closeButton.setColorFilter(Color.parseColor("#515151"));
            titleView = activity.findViewById(R.id.yhcad_title_txt);
            webContainer = activity.findViewById(R.id.yhcad_web_layout);
            // Any failure while building the web view is reported and swallowed, so the page stays
            // open with its navigation buttons still wired below.
            try {
                webView = new YHCWebView(activity);
                webClient = new WebClient(activity.getApplicationContext(), webView);
                webClient.adTemplate = adTemplate;
                webClient.actionUnit = actionUnit;
                webClient.url = url;
                chromeClient = new ChromeClient();
                // The chrome client reaches this page through an ActivityRef wrapper.
                chromeClient.activityRef = new ActivityRef(this);
                webView.setWebViewClient(webClient);
                webView.setWebChromeClient(chromeClient);
                FrameLayout.LayoutParams fp =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                webContainer.addView(webView, fp);
                // Ask the web view to load the URL, passing the ad template and its ad type
                int adType = adTemplate == null
                        ? AdType.UNKNOWN_AD_TYPE.getNumber() : adTemplate.getAdm().getAdTypeValue();
                // The handler message carries the template as its object, the ad type in arg2 and
                // the url in its data bundle; a template that failed to parse gives the unknown ad
                // type number.
                webView.mode = 3;
                Message message = webView.handler.obtainMessage(2, adTemplate);
                message.arg1 = 3;
                message.arg2 = adType;
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                message.setData(bundle);
                webView.handler.sendMessage(message);
            } catch (Exception e) {
                AdEventReporter.reportCaughtException(e, "Open WebView fail");
            }
            backButton.setOnClickListener(this);
            closeButton.setOnClickListener(this);
        } else {
            // Without a url there is nothing to show, so the page closes itself.
            activity.finish();
        }
    }

    @Override
    public void release() {
        // Both steps are null-checked because setUp may finish early or fail before creating the
        // client or the web view.
        if (webClient != null) {
            webClient.callbacks.clear();
            webClient.clearState();
        }
        if (webView != null) {
            webView.release();
        }
    }

    @Override
    public void onResume() {
        resumePage(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back walks the web history through goBack, while close always finishes the page.
        if (id == R.id.yhcad_nvgt_bk) {
            goBack();
        } else if (id == R.id.yhcad_nvgt_close) {
            activity.finish();
        }
    }

    @Override
    public void goBack() {
        // Steps back within the web view while it has history; only at the first page does back
        // reach the proxy activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            if (activity instanceof BaseProxyActivity) {
                ((BaseProxyActivity) activity).callSuperOnBackPressed();
            }
        }
    }
}
