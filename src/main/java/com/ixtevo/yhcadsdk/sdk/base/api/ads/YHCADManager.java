/*
 * Returned by YHCAdSdk.getLoadManager. It creates YHCAdNative loaders for a Context and exposes
 * test app and slot ids, bidding-slot strings and a test-mode flag.
 */
package com.ixtevo.yhcadsdk.sdk.base.api.ads;

import android.content.Context;

public interface YHCADManager {
    YHCAdNative createAdNative(Context activity);

    /**
     * 获取应用中配置的AppId
     */
    String getTestAppId();

    /**
     * 获取应用中配置的开屏广告id
     */
    String getTestSplashAdSlotId();

    String getTestSplashBidingAdSlotIds();

    String getTestRewardAdSlotId();

    String getTestRewardBidingAdSlotIds();

    String getTestInterAdSlotId();

    String getTestInterBidingAdSlotIds();

    /**
     * 信息流广告测试id
     */
    String getTestFeedAdSlotId();

    String getTestFeedBidingAdSlotIds();

    boolean getTestMode();
}
