/*
 * Fixed ad error reporting a constant code and message for an ad that has expired.
 */
package ad.wrapper;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

/**
 * Error for an expired ad
 */
public final class ExpiredAdError implements YHCAdError {
    @Override
    public int getCode() {
        return 20009;
    }

    @Override
    public String getMsg() {
        return "广告过期";
    }
}
