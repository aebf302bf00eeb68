/*
 * YHCAdError with a fixed code, 20003, and a fixed message saying the resource failed to load.
 */
package ads.interstitial.view;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class ResourceLoadError implements YHCAdError {

    @Override
    public final int getCode() {
        return 20003;
    }

    @Override
    public final String getMsg() {
        return "资源加载失败";
    }
}
