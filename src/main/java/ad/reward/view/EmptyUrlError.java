/*
 * Error passed to notifyError when the built video URL is empty; it carries a fixed code.
 */
package ad.reward.view;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class EmptyUrlError implements YHCAdError {
    @Override
    final public String getMsg() {
        return "";
    }

    @Override
    final public int getCode() {
        return 20004;
    }
}
