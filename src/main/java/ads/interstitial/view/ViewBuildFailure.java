package ads.interstitial.view;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

/**
 * 自定义异常
 */
public final class ViewBuildFailure implements YHCAdError {
    /**
     * Uses the same code and message as EmptyImageUrlError.
     */
    @Override
    public final int getCode() {
        return 20007;
    }
    @Override
    public final String getMsg() {
        return "构建View异常";
    }
}
