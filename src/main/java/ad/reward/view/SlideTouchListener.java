/*
 * Turns a swipe on a view into a slide click on the owner's reward ad. The start point is stored
 * on the owner at touch down. The lift or cancel event then compares the travel with the
 * configured length in the configured direction.
 */
package ad.reward.view;

import android.view.MotionEvent;
import android.view.View;

import ads.creative.proto.SlideConf;
import ads.creative.proto.SlideDirection;

public final class SlideTouchListener implements View.OnTouchListener {
    public final SlideInteractionView owner;
    public final SlideConf config;

    public SlideTouchListener(SlideInteractionView owner, SlideConf config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                owner.startY = event.getY();
                owner.startX = event.getX();
                // Returning true on down keeps the rest of this gesture coming to the listener.
                return true;
            }
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is judged like a lift, so enough travel before a cancel still
            // counts.
            case MotionEvent.ACTION_CANCEL: {
                float upY = event.getY();
                float upX = event.getX();
                float deltaY = upY - owner.startY;
                float deltaX = upX - owner.startX;
                SlideDirection type = config.getDirect();
                // The length defaults to 100 pixels and must be strictly exceeded. For across, a
                // rightward drag from x 50 to 200 moves 150 and counts. Up needs y to fall by more
                // than the length, and left-right accepts either sign.
                int distance = 100;
                if (config.hasSlideLength()) {
                    distance = config.getSlideLength();
                }
                if (type == SlideDirection.SLIDE_ACROSS) {
                    if (deltaX > distance) {
                        owner.rewardAd.handleClick("3", "3", true, "2", v);
                    }
                } else if (type == SlideDirection.SLIDE_UP) {
                    if ((deltaY < -distance)) {
                        owner.rewardAd.handleClick("3", "3", true, "2", v);
                    }
                } else if (type == SlideDirection.SLIDE_LEFT_RIGHT) {
                    if (Math.abs(deltaX) > distance) {
                        owner.rewardAd.handleClick("3", "3", true, "2", v);
                    }
                }
                // The end event is never consumed, whether or not a click was sent. Directions
                // other than the three listed send nothing.
                return false;
            }

            default:
                return false;
        }
    }
}
