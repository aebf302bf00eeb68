package com.ixtevo.yhcadsdk.sdk.base.api.core;

import android.content.Context;

import com.ixtevo.yhcadsdk.sdk.base.SdkConfig;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager;

import ad.sdk.internal.annotation.SdkProvider;
import app.proxy.BaseActivityPage;

/**
 * The implementation does not require init before the getters. getAdManager and getContext only
 * log a warning when called early and still return a value. newProxy throws a RuntimeException for
 * an unknown proxy id.
 */
@SdkProvider(YHCAdSdkImpl.class)
public interface IYHCAdSdk {

    /**
     * 初始化YHCADSDK
     */
    void init(Context context, SdkConfig config);

    /**
     * 获取ad实例
     *
     * @return YHCADManager
     */
    YHCADManager getAdManager();

    /**
     * 获取Context
     *
     * @return Context
     */
    Context getContext();

    /**
     * 获取appname
     *
     * @return String
     */
    String getAppName();

    /**
     * 获取appid
     *
     * @return String
     */
    String getAppId();

    /**
     * 获取SDK版本号
     *
     * @return String
     */
    String getSDKVersion();

    /**
     * 获取SDK版本
     *
     * @return int
     */
    int getSDKVersionCode();

    /**
     * 获取是否开启debug日志
     *
     * @return boolean
     */
    boolean isDebugLogEnable();

    /**
     * 获取服务器api版本号
     *
     * @return String
     */
    String getApiVersion();

    /**
     * 创建代理实例
     *
     * @param proxy_id 代理id
     * @return Type
     */
    public <T extends BaseActivityPage> T newProxy(int proxy_id, Object arg);
}
