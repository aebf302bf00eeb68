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

    public SlideTouchListener(SlideAdView view, SlideConf SlideConf) {
        owner = view;
        config = SlideConf;
    }

    /**
     * Only DOWN returns true, which is what makes the view receive the later UP or CANCEL.
     */
    @Override
    public final boolean onTouch(final View view, MotionEvent event) {
        boolean result = false;
        final SlideAdView vw = owner;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                vw.touchStartY = event.getY();
                vw.touchStartX = event.getX();
                result = true;
            }
            break;
            case MotionEvent.ACTION_UP:
            // CANCEL is scored like UP, so an interrupted gesture can still trigger a click.
            case MotionEvent.ACTION_CANCEL: {
                final float y = event.getY();
                final float x = event.getX();
                final float dis1 = y - vw.touchStartY;
                final float dis2 = x - vw.touchStartX;
                final SlideConf slideConf = config;
                final SlideDirection direct = slideConf.getDirect();
                final int len;
                if (slideConf.hasSlideLength()) {
                    len = slideConf.getSlideLength();
                } else {
                    // The default threshold is 100 px when the config gives no length.
                    len = 100;
                }
                float slidDis = 0f;
                // Across needs rightward travel beyond len. Up needs y to fall by more than len,
                // e.g. 400 to 250 with len 100. Left-right accepts either horizontal direction.
                if (direct == SlideDirection.SLIDE_ACROSS) {
                    slidDis = dis2;
                    if (slidDis > len) {
                        vw.adPresenter.handleClick("3", "3", true, "2", vw.rootView);
                    }
                } else if (direct == SlideDirection.SLIDE_UP) {
                    slidDis = dis1;
                    if (slidDis < -1 * len) {
                        vw.adPresenter.handleClick("3", "3", true, "2", vw.rootView);
                    }
                } else if (direct == SlideDirection.SLIDE_LEFT_RIGHT) {
                    slidDis = Math.abs(dis2);
                    if (slidDis > len) {
                        vw.adPresenter.handleClick("3", "3", true, "2", vw.rootView);
                    }
                }
            }
            break;
        }
        return result;
    }
}
