/*
 * Touch listener that stores the down point on the owning slide view. On up or cancel it compares
 * the travel against the configured length and direction, and it fires the ad's click handling
 * when the slide qualifies.
 */
package app.splash.view;

import android.view.MotionEvent;
import android.view.View;

import ads.creative.proto.SlideConf;
import ads.creative.proto.SlideDirection;

/**
 * Turns a slide on the splash page into a click. Only DOWN returns true, so the view gets the
 * later UP or CANCEL.
 */
public final class SlideTouchListener implements View.OnTouchListener {
    public final SplashSlideView owner;
    public final SlideConf config;

    public SlideTouchListener(SplashSlideView owner, SlideConf config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.touchDownX = event.getX();
                owner.touchDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL is treated like UP, so a gesture taken over by a parent can still count.
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getX() - owner.touchDownX;
                float dy = event.getY() - owner.touchDownY;
                // The default is 100 when the config has no slide length; distances come from getX
                // and getY, in view pixels.
                int len = config.hasSlideLength() ? config.getSlideLength() : 100;
                SlideDirection direct = config.getDirect();
                // SLIDE_ACROSS needs a rightward move, SLIDE_UP needs a move up (negative dy), and
                // SLIDE_LEFT_RIGHT accepts either side. With len 100, dx -150 passes only
                // SLIDE_LEFT_RIGHT.
                if ((direct == SlideDirection.SLIDE_ACROSS && dx > len)
                        || (direct == SlideDirection.SLIDE_UP && dy < -len)
                        || (direct == SlideDirection.SLIDE_LEFT_RIGHT && Math.abs(dx) > len)) {
                    owner.adData.handleClick("3", "3", true, "2", owner.rootView);
                }
                break;
        }
        // UP and CANCEL return false even when a click fired.
        return false;
    }
}
