/*
 * Entry object of the ad SDK API: it holds the SDK config and hands it to each AdNativeImpl it
 * creates, after reporting the call. The test-mode getters return fixed values, true for test mode
 * and empty strings for the test app and slot ids.
 */
package ad.sdk.api;

import android.content.Context;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;

import ad.callback.SdkConfigHolder;
import app.abtest.AbConfigManager;
import app.monitor.AdEventReporter;

public final class AdManagerImpl implements YHCADManager {
    /**
     * Passed unchanged to every AdNativeImpl, which casts it back to SdkConfigHolder when loading;
     * this holder type is what makes that cast succeed.
     */
    public final SdkConfigHolder config;

    public AdManagerImpl(SdkConfigHolder sdkConfigHolder) {
        this.config = sdkConfigHolder;
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager
    public final boolean getTestMode() {
        // Only the singleton lookup happens here; the returned value is fixed and does not depend
        // on it.
        AbConfigManager.getInstance();
        return true;
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager
    public final String getTestAppId() {
        AbConfigManager.getInstance();
        // Same pattern as getTestMode: the singleton is looked up and an empty string returned, as
        // in the eight slot-id getters below.
        return "";
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager
    public final String getTestSplashAdSlotId() {
        AbConfigManager.getInstance();
        return "";
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager
    public final String getTestInterAdSlotId() {
        AbConfigManager.getInstance();
        return "";
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager
    public final String getTestRewardAdSlotId() {
        AbConfigManager.getInstance();
        return "";
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager
    public final String getTestFeedAdSlotId() {
        AbConfigManager.getInstance();
        return "";
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager
    public final String getTestSplashBidingAdSlotIds() {
        AbConfigManager.getInstance();
        return "";
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager
    public final String getTestInterBidingAdSlotIds() {
        AbConfigManager.getInstance();
        return "";
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager
    public final String getTestRewardBidingAdSlotIds() {
        AbConfigManager.getInstance();
        return "";
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager
    public final String getTestFeedBidingAdSlotIds() {
        AbConfigManager.getInstance();
        return "";
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCADManager
    public final YHCAdNative createAdNative(Context context) {
        // The call is reported with no parameters before the native object is built, so each
        // creation yields one report.
        AdEventReporter.reportApiCalled("createAdNative", null);
        return new AdNativeImpl(context, this.config);
    }
}
