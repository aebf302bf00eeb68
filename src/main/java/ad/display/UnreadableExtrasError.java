/*
 * A fixed YHCAdError, code 20005 with a constant message, for pages whose intent extras can't be
 * turned back into an ad.
 */
package ad.display;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

/**
 * Same code and message as EmptyMaterialError. Used when either intent extra is missing or fails
 * to parse.
 */
public final class UnreadableExtrasError implements YHCAdError {
    @Override
    public final int getCode() {
        return 20005;
    }

    @Override
    public final String getMsg() {
        return "已经没有广告物料";
    }
}
