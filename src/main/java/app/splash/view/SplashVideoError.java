/*
 * Error with code 20004. SplashVideoView passes it to adData.onError when the built video URL is
 * empty.
 */
package app.splash.view;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class SplashVideoError implements YHCAdError {
    @Override
    public final int getCode() {
        return 20004;
    }

    @Override
    public final String getMsg() {
        return "";
    }
}
