/*
 * Error with code 20007. SplashVideoView passes it to adData.onError when findViews found no video
 * player.
 */
package app.splash.view;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class SplashTimeoutError implements YHCAdError {
    @Override
    public final int getCode() {
        return 20007;
    }

    @Override
    public final String getMsg() {
        return "";
    }
}
