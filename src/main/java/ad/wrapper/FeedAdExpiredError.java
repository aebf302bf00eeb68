/*
 * Constant ad error with code 20009 and a fixed message, passed to the feed listener when
 * isAdReady reports false.
 */
package ad.wrapper;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

/**
 * 广告过期错误
 * 广告已过期
 */
public final class FeedAdExpiredError implements YHCAdError {
    @Override
    public final int getCode() {
        return 20009;
    }

    @Override
    public final String getMsg() {
        return "\u5e7f\u544a\u8fc7\u671f";
    }
}
