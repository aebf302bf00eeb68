/*
 * When the countdown finishes and the owning SlideAdView has a slide container, cancels the
 * owner's countdown, stops its slide animation and removes the container's children; ticks do
 * nothing.
 */
package ads.interstitial.view;

import app.webview.CountdownListener;

/**
 * 滑动广告计时器监听器
 * 移除容器、取消计时、停止动画
 */
public final class SlideTimerListener implements CountdownListener {
    public final SlideAdView owner;

    public SlideTimerListener(SlideAdView view) {
        owner = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (null != owner.slideContainer) {
            // Cancel and stop run only when the container exists; otherwise nothing is touched.
            if (null != owner.countdownTimer) {
                owner.countdownTimer.cancel();
            }
            if (null != owner.slideAnimation) {
                owner.slideAnimation.stop();
            }
            owner.slideContainer.removeAllViews();
        }
    }

}
