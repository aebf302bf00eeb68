/*
 * Constant ad error value: getCode always returns 20006 and getMsg always returns the same fixed
 * message string.
 */
package ad.wrapper;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

/**
 * Activity缺失错误
 * 传入的Activity为空
 */
public final class ActivityMissingError implements YHCAdError {
    @Override
    public final int getCode() {
        return 20006;
    }

    @Override
    public final String getMsg() {
        return "\u4f20\u5165\u7684Activity\u4e3a\u7a7a";
    }
}
