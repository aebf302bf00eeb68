/*
 * Fixed YHCAdError with code 20008, passed to onVideoError when RewardVideoActivityProxy.launch
 * cannot start the page.
 */
package ad.display;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class StartPageError implements YHCAdError {
    @Override
    public final int getCode() {
        return 20008;
    }

    @Override
    public final String getMsg() {
        return "启动页面失败";
    }
}
