/*
 * Fixed error given to feed listeners when a load is blocked or no loader exists: code 30000 and a
 * constant message.
 */
package ad.sdk.api;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class FeedLoadError implements YHCAdError {
    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError
    public final int getCode() {
        return 30000;
    }

    @Override // com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError
    public final String getMsg() {
        return "内部错误";
    }
}
