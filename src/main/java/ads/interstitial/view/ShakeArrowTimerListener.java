/*
 * Clears the owning ShakePlainAdView's container when the countdown finishes and ignores ticks;
 * the null check covers a container that findViews never set.
 */
package ads.interstitial.view;

import app.webview.CountdownListener;

/**
 * 摇一摇广告倒计时监听器，结束时清空容器
 */
public final class ShakeArrowTimerListener implements CountdownListener {
    public final ShakePlainAdView owner;

    public ShakeArrowTimerListener(ShakePlainAdView view) {
        owner = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (null != owner.container) {
            owner.container.removeAllViews();
        }
    }
}
