/*
 * Fixed YHCAdError with code 20005 and a constant message. RewardVideoActivityProxy raises it when
 * the parsed response has no adm.
 */
package ad.display;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class EmptyMaterialError implements YHCAdError {
    @Override
    public final int getCode() {
        return 20005;
    }

    @Override
    public final String getMsg() {
        return "已经没有广告物料";
    }
}
