/*
 * Fixed error, code 20007, that InterstitialAdView reports when no video view is found, just
 * before reportShowFail.
 */
package ads.interstitial.view;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class ViewBuildError implements YHCAdError {
    @Override
    public final int getCode() {
        return 20007;
    }

    @Override
    public final String getMsg() {
        return "构建View异常";
    }

}
