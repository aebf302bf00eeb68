/*
 * Ad error with a fixed code, 20007, and a fixed message; FeedAd.show reports it.
 */
package app.feed.callback;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

public final class BuildViewError implements YHCAdError {
    @Override
    public int getCode() {
        return 20007;
    }

    @Override
    public String getMsg() {
        return "构建View异常";
    }
}
