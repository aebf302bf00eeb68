/*
 * The page type passed to createProxy goes straight to the YHCAdSdkImpl singleton's newProxy, with
 * null as the second argument. Whatever it returns becomes the activity's page.
 */
package com.ixtevo.yhcadsdk.sdk.base.api.proxy.app;

import com.ixtevo.yhcadsdk.sdk.base.api.core.YHCAdSdkImpl;

import app.proxy.BaseActivityPage;
import app.proxy.BaseProxyActivity;

/**
 * Host of the web pages: the landing page (proxy_type 1) and the app-info page (proxy_type 3).
 */
public class AdWebViewActivity extends BaseProxyActivity {
    @Override
    public BaseActivityPage createProxy(int type) {
        return YHCAdSdkImpl.get().newProxy(type, null);
    }
}
