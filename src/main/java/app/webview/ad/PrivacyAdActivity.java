/*
 * Shows an ad's app information in four tabs (privacy, permissions, introduction and registration
 * number) as a page inside a proxy activity. start stores a click listener in a static field and
 * launches AdWebViewActivity with the serialized AdResponse; setUp parses it back, fills the title
 * and action button, shows the privacy tab and wires the clicks. Each tab builds its own
 * YHCWebView on first selection, preferring a link from the ad's Android app data and falling back
 * to inline HTML, then caches it. The tabs share one container that holds only the current tab's
 * view; release frees the web views and the static listener.
 */
package app.webview.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.base.api.proxy.app.AdWebViewActivity;
import com.ixtevo.yhcadsdk.sdk.core.template.page.widget.webview.YHCWebView;
import com.google.protobuf.InvalidProtocolBufferException;

import ads.creative.proto.AdResponse;
import ads.creative.proto.ButtonInfo;
import ad.util.AdUtils;
import ad.sdk.internal.lifecycle.ActivityTracker;
import app.webview.AppContextHolder;
import app.proxy.BaseActivityPage;
import app.proxy.BaseProxyActivity;

/**
 * Privacy information activity.
 */
final public class PrivacyAdActivity extends BaseActivityPage implements View.OnClickListener {
    /**
     * Shared by every instance: start overwrites it, the action button forwards its clicks to it
     * and release clears it, so a later start replaces the listener used by an earlier page.
     */
    public static View.OnClickListener clickListener;

    public ImageView backButton;
    public TextView titleView;
    public ImageView closeImage;
    public TextView actionButton;
    public TextView privacyTab;
    public TextView permissionTab;
    public TextView functionTab;
    public TextView regNumTab;
    public FrameLayout webContainer;

    /**
     * Stays null when the intent extra is missing or cannot be parsed, and every lookup below then
     * falls back to defaults.
     */
    public AdResponse adTemplate;

    /**
     * Created only when a tab is first selected and reused on later switches, so each page loads
     * once; release frees whichever ones exist.
     */
    public YHCWebView privacyWebView;
    public YHCWebView permissionWebView;
    public YHCWebView functionWebView;
    public YHCWebView regNumWebView;

    /**
     * Display privacy-info activity
     *
     * @param data the ad materials
     */
    public static void start(AdResponse data, View.OnClickListener listener) {
        PrivacyAdActivity.clickListener = listener;
        // Prefers the tracked current context and falls back to the application context.
        Context context =
                ActivityTracker.getInstance().getCurrentContext() != null
                        ? ActivityTracker.getInstance().getCurrentContext() : AppContextHolder.getContext();
        Intent intent =
                new Intent(context, AdWebViewActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("proxy_type", 3);
        // The ad travels as serialized protobuf bytes under the same key that setUp reads back.
        intent.putExtra("ad_template_bid", data.toByteArray());
        context.startActivity(intent);
    }

    @Override
    public void setUp() {
        // The layout must be inflated first; every findViewById below depends on it.
        activity.setContentView(R.layout.yhcad_act_ad);
        byte[] adResponseBytes = activity.getIntent().getByteArrayExtra("ad_template_bid");
        // A missing extra or an InvalidProtocolBufferException leaves adTemplate null rather than
        // failing the page.
        if (adResponseBytes != null) {
            try {
                adTemplate = AdResponse.parseFrom(adResponseBytes);
            } catch (InvalidProtocolBufferException ignore) {
            }
        }
        backButton = activity.findViewById(R.id.yhcad_nvgt_bk);
        closeImage = activity.findViewById(R.id.yhcad_nvgt_close);
        closeImage.setColorFilter(Color.parseColor("#515151"));
        actionButton = activity.findViewById(R.id.yhcad_btn);
        privacyTab = activity.findViewById(R.id.yhcad_tab_privacy);
        permissionTab = activity.findViewById(R.id.yhcad_tab_permission);
        functionTab = activity.findViewById(R.id.yhcad_tab_function);
        regNumTab = activity.findViewById(R.id.yhcad_tab_reg_num);
        titleView = activity.findViewById(R.id.yhcad_title_txt);
        webContainer = activity.findViewById(R.id.yhcad_web_layout);
        ButtonInfo btnInfo = null;
        // Each has-check guards the next nested message, so a template without adm or without a
        // button leaves btnInfo null.
        if (adTemplate != null && adTemplate.hasAdm() && adTemplate.getAdm().hasBtn()) {
            btnInfo = adTemplate.getAdm().getBtn();
        }
        // A missing button, or a button without text, falls back to the built-in default label.
        String text = btnInfo == null || !btnInfo.hasText() ? "立即下载" : btnInfo.getText();
        actionButton.setText(text);
        String titleText = AdUtils.getTitle(adTemplate);
        // An empty title keeps whatever text the layout gives the title view.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        // The privacy tab is the initial content; it goes into the still-empty container without
        // resetTabs, so tab colors stay as the layout sets them.
        showPrivacy();
        backButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        privacyTab.setOnClickListener(this);
        permissionTab.setOnClickListener(this);
        functionTab.setOnClickListener(this);
        regNumTab.setOnClickListener(this);
    }

    @Override
    public void release() {
        if (privacyWebView != null) {
            privacyWebView.release();
        }
        if (permissionWebView != null) {
            permissionWebView.release();
        }
        if (functionWebView != null) {
            functionWebView.release();
        }
        if (regNumWebView != null) {
            regNumWebView.release();
        }
        // Clears the static listener so it does not outlive this page.
        clickListener = null;
    }

    @Override
    public void onResume() {
        resumePage(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back and close both finish the activity directly, since this page keeps no navigation
        // history of its own.
        if (id == R.id.yhcad_nvgt_bk) {
            activity.finish();
        } else if (id == R.id.yhcad_nvgt_close) {
            activity.finish();
        } else if (id == R.id.yhcad_btn) {
            // The action button does nothing when no listener was registered or it has already
            // been cleared.
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        } else if (id == R.id.yhcad_tab_privacy) {
            // Every tab first resets all colors and empties the container, then highlights itself
            // and adds its own view, so only one web view is attached at a time and a cached view
            // is never added twice.
            resetTabs();
            privacyTab.setTextColor(activity.getResources().getColor(R.color.yhcad_blue));
            showPrivacy();
        } else if (id == R.id.yhcad_tab_permission) {
            resetTabs();
            permissionTab.setTextColor(activity.getResources().getColor(R.color.yhcad_blue));
            // The view is built and loaded only on first selection; later clicks reuse it with the
            // page it already holds.
            if (permissionWebView == null) {
                permissionWebView = new YHCWebView(activity);
                // The nested ternaries yield an empty string whenever the template, adm, Android
                // app data or permission link is absent.
                String link =
                        adTemplate != null ? adTemplate.hasAdm()
                                ? adTemplate.getAdm().hasAndroidApp()
                                ? adTemplate.getAdm().getAndroidApp().hasPermissionLink()
                                ? adTemplate.getAdm().getAndroidApp().getPermissionLink() : "" : "" : "" : "";
                // A non-empty link wins; otherwise the inline permission text is loaded as HTML.
                if (!TextUtils.isEmpty(link)) {
                    permissionWebView.loadUrl(link);
                } else {
                    String html =
                            adTemplate != null ? adTemplate.hasAdm()
                                    ? adTemplate.getAdm().hasAndroidApp()
                                    ? adTemplate.getAdm().getAndroidApp().hasPermission()
                                    ? adTemplate.getAdm().getAndroidApp().getPermission() : "" : "" : "" : "";
                    if (!TextUtils.isEmpty(html)) {
                        // replaceAll treats the pattern as a regex matching a newline, so text
                        // such as a newline between a and b is loaded as a<br>b.
                        html = html.replaceAll("\\n", "<br>");
                        permissionWebView.loadData(html, "text/html", "UTF-8");
                    }
                }
            }
            // The view is attached even when neither a link nor text exists, leaving a blank page
            // under the selected tab.
            webContainer.addView(permissionWebView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (id == R.id.yhcad_tab_function) {
            resetTabs();
            functionTab.setTextColor(activity.getResources().getColor(R.color.yhcad_blue));
            // Same build-once pattern as the permission tab, using the app introduction link first
            // and its inline text second.
            if (functionWebView == null) {
                functionWebView = new YHCWebView(activity);
                String link =
                        adTemplate != null ? adTemplate.hasAdm()
                                ? adTemplate.getAdm().hasAndroidApp()
                                ? adTemplate.getAdm().getAndroidApp().hasAppIntroductionLink()
                                ? adTemplate.getAdm().getAndroidApp().getAppIntroductionLink() : "" : "" : "" : "";
                if (!TextUtils.isEmpty(link)) {
                    functionWebView.loadUrl(link);
                } else {
                    String html =
                            adTemplate != null ? adTemplate.hasAdm()
                                    ? adTemplate.getAdm().hasAndroidApp()
                                    ? adTemplate.getAdm().getAndroidApp().hasAppIntroduction()
                                    ? adTemplate.getAdm().getAndroidApp().getAppIntroduction() : "" : "" : "" : "";
                    if (!TextUtils.isEmpty(html)) {
                        html = html.replaceAll("\\n", "<br>");
                        functionWebView.loadData(html, "text/html", "UTF-8");
                    }
                }
            }
            webContainer.addView(functionWebView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (id == R.id.yhcad_tab_reg_num) {
            resetTabs();
            regNumTab.setTextColor(activity.getResources().getColor(R.color.yhcad_blue));
            if (regNumWebView == null) {
                regNumWebView = new YHCWebView(activity);
                // The registration number has no link field here, so this tab only ever loads
                // inline HTML.
                String html =
                        adTemplate != null ? adTemplate.hasAdm()
                                ? adTemplate.getAdm().hasAndroidApp()
                                ? adTemplate.getAdm().getAndroidApp().hasRegNumber()
                                ? adTemplate.getAdm().getAndroidApp().getRegNumber() : "" : "" : "" : "";
                if (!TextUtils.isEmpty(html)) {
                    html = html.replaceAll("\\n", "<br>");
                    regNumWebView.loadData(html, "text/html", "UTF-8");
                }
            }
            webContainer.addView(regNumWebView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Reset all tabs to the default color and clear the content area
     */
    public void resetTabs() {
        // Removing every child of the container lets the next handler attach its cached web view
        // again; adding a view that still has a parent would throw in Android.
        privacyTab.setTextColor(activity.getResources().getColor(R.color.yhcad_99));
        permissionTab.setTextColor(activity.getResources().getColor(R.color.yhcad_99));
        functionTab.setTextColor(activity.getResources().getColor(R.color.yhcad_99));
        regNumTab.setTextColor(activity.getResources().getColor(R.color.yhcad_99));
        webContainer.removeAllViews();
    }

    /**
     * Show user-privacy info from ad materials
     */
    public void showPrivacy() {
        // Called both from setUp and from the privacy tab, and both callers leave the container
        // empty before the add below.
        if (privacyWebView == null) {
            privacyWebView = new YHCWebView(activity);
            String link =
                    adTemplate != null ? adTemplate.hasAdm()
                            ? adTemplate.getAdm().hasAndroidApp()
                            ? adTemplate.getAdm().getAndroidApp().hasPrivacyLink()
                            ? adTemplate.getAdm().getAndroidApp().getPrivacyLink() : "" : "" : "" : "";
            // Same precedence as the other tabs: the privacy link first, then the inline privacy
            // text with newlines turned into br tags.
            if (!TextUtils.isEmpty(link)) {
                privacyWebView.loadUrl(link);
            } else {
                String html =
                        adTemplate != null ? adTemplate.hasAdm()
                                ? adTemplate.getAdm().hasAndroidApp()
                                ? adTemplate.getAdm().getAndroidApp().hasPrivacy()
                                ? adTemplate.getAdm().getAndroidApp().getPrivacy()
                                : "" : "" : "" : "";
                if (!TextUtils.isEmpty(html)) {
                    html = html.replaceAll("\\n", "<br>");
                    privacyWebView.loadData(html, "text/html", "UTF-8");
                }
            }
        }
        webContainer.addView(privacyWebView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void goBack() {
        // System back reaches the proxy activity's default handling only when the host is a
        // BaseProxyActivity; otherwise it does nothing.
        if (activity instanceof BaseProxyActivity) {
            ((BaseProxyActivity) activity).callSuperOnBackPressed();
        }
    }
}
