/*
 * Hands the requested page type to the YHCAdSdkImpl singleton's newProxy with a null second
 * argument, and uses the page it returns.
 */
package com.ixtevo.yhcadsdk.sdk.core.rewardvideo;

import com.ixtevo.yhcadsdk.sdk.base.api.core.YHCAdSdkImpl;

import app.proxy.BaseActivityPage;
import app.proxy.BaseProxyActivity;

/**
 * Host of the reward video page (proxy_type 2).
 */
public class RewardVideoAdActivity extends BaseProxyActivity {
    @Override
    public BaseActivityPage createProxy(int type) {
        return YHCAdSdkImpl.get().newProxy(type, null);
    }
}
