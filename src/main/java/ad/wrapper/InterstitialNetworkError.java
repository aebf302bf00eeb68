/*
 * Constant ad error with code 20000 and a fixed message, used when showInterstitialAd finds no
 * network connection.
 */
package ad.wrapper;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

/**
 * 网络错误
 * 网络连接断开
 */
public final class InterstitialNetworkError implements YHCAdError {
    @Override
    public final int getCode() {
        return 20000;
    }

    @Override
    public final String getMsg() {
        return "\u7f51\u7edc\u8fde\u63a5\u65ad\u5f00";
    }
}
