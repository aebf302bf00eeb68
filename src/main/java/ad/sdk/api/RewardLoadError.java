/*
 * Fixed error given to reward video listeners on a blocked or loaderless request: code 30000,
 * constant message.
 */
package ad.sdk.api;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class RewardLoadError implements YHCAdError {
    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError
    public final int getCode() {
        return 30000;
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError
    public final String getMsg() {
        return "内部错误";
    }
}
