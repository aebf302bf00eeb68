/*
 * Turns a slide gesture into an ad click. Touch-down stores the start point on the owning
 * SlideAdView; on up or cancel, the displacement is checked against the configured direction and
 * length, and handleClick is called when it is exceeded.
 */
package ads.interstitial.view;

import android.view.MotionEvent;
import android.view.View;

import ads.creative.proto.SlideConf;
import ads.creative.proto.SlideDirection;

/**
 * 滑动广告触摸事件监听器
 * 监听上滑、横滑手势，触发广告点击跳转
 */
public final class SlideTouchListener implements View.OnTouchListener {
    public final SlideAdView owner;
    public final SlideConf config;

    public SlideTouchListener(SlideAdView view, SlideConf slideConf) {
        owner = view;
        config = slideConf;
    }

    @Override
    public final boolean onTouch(final View view, MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                owner.touchStartY = event.getY();
                owner.touchStartX = event.getX();
                // Returning true for the down event keeps the later up and cancel events coming to
                // this listener.
                result = true;
            }
            break;
            case MotionEvent.ACTION_UP:
            // Cancel is judged like up, so a gesture taken over by a parent can still count.
            case MotionEvent.ACTION_CANCEL: {
                final float y = event.getY();
                final float x = event.getX();
                final float dy = y - owner.touchStartY;
                final float dx = x - owner.touchStartX;
                final SlideConf slideConf = config;
                final SlideDirection direct = slideConf.getDirect();
                final int len;
                if (slideConf.hasSlideLength()) {
                    len = slideConf.getSlideLength();
                } else {
                    // Default length 100, in the same view pixels as the event coordinates.
                    len = 100;
                }
                float slidDis = 0f;
                if (direct == SlideDirection.SLIDE_ACROSS) {
                    // Only rightward slides count: start x 50 and end x 200 give dx 150, above
                    // 100.
                    slidDis = dx;
                    if (slidDis > len) {
                        owner.adPresenter.handleClick("3", "3", true, "2", owner.rootView);
                    }
                } else if (direct == SlideDirection.SLIDE_UP) {
                    // Screen y grows downward, so an upward slide has negative dy: 400 to 250
                    // gives -150, below -100.
                    slidDis = dy;
                    if (slidDis < -1 * len) {
                        owner.adPresenter.handleClick("3", "3", true, "2", owner.rootView);
                    }
                } else if (direct == SlideDirection.SLIDE_LEFT_RIGHT) {
                    // Either horizontal direction counts, since the absolute dx is compared.
                    slidDis = Math.abs(dx);
                    if (slidDis > len) {
                        owner.adPresenter.handleClick("3", "3", true, "2", owner.rootView);
                    }
                }
            }
            break;
        }
        // Up, cancel and every other action return false; only down returns true.
        return result;
    }
}
