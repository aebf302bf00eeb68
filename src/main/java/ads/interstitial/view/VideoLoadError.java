/*
 * Fixed error, code 20004, that InterstitialAdView passes to notifyShowError when the built video
 * URL is empty.
 */
package ads.interstitial.view;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class VideoLoadError implements YHCAdError {
    @Override
    public final int getCode() {
        return 20004;
    }

    @Override
    public final String getMsg() {
        return "视频加载错误";
    }
}
