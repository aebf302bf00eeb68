/*
 * An ad error whose getCode and getMsg always return the same fixed code 20007 and the same fixed
 * message, whoever raises it.
 */
package ads.interstitial.view;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

/**
 * 自定义异常
 */
public final class EmptyImageUrlError implements YHCAdError {
    /**
     * Uses the same code 20007 and message as ViewBuildFailure, so callers cannot tell the two
     * apart by these values.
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
