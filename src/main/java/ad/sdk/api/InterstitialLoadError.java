/*
 * Fixed error given to interstitial listeners on a blocked or loaderless request, with code 30000
 * and constant text.
 */
package ad.sdk.api;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class InterstitialLoadError implements YHCAdError {
    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError
    public final int getCode() {
        return 30000;
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError
    public final String getMsg() {
        return "内部错误";
    }
}
