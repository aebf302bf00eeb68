/*
 * Constant ad error with code 20007 and a fixed message, used when no interstitial renderer
 * matches the template id.
 */
package ad.wrapper;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

/**
 * View构建失败错误
 * 构建View异常
 */
public final class InterstitialViewBuildError implements YHCAdError {
    @Override
    public final int getCode() {
        return 20007;
    }

    @Override
    public final String getMsg() {
        return "\u6784\u5efaView\u5f02\u5e38";
    }
}
