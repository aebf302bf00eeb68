/*
 * Fixed error given to splash listeners when loading is blocked or no loader exists, with code
 * 30000.
 */
package ad.sdk.api;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class SplashLoadError implements YHCAdError {
    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError
    public final int getCode() {
        return 30000;
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError
    public final String getMsg() {
        return "内部错误";
    }
}
