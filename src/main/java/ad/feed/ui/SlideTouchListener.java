/*
 * Judges a swipe on a SlideCard by comparing where the touch went down with where it ended. It
 * opens the ad through handleClick when the movement passes the configured length in the
 * configured direction.
 */
package ad.feed.ui;

import android.view.MotionEvent;
import android.view.View;

import ads.creative.proto.SlideConf;
import ads.creative.proto.SlideDirection;

public final class SlideTouchListener implements View.OnTouchListener {
    public final SlideCard owner;
    public final SlideConf conf;

    public SlideTouchListener(SlideCard owner, SlideConf conf) {
        this.owner = owner;
        this.conf = conf;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Remember where the swipe started; it is judged when the finger lifts
                owner.touchDownY = event.getY();
                owner.touchDownX = event.getX();
                // Returning true claims the gesture, so the up or cancel event is delivered here
                // too.
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is judged like a lift, from the last reported position.
            case MotionEvent.ACTION_CANCEL:
                float y = event.getY();
                float x = event.getX();
                float dY = y - owner.touchDownY;
                float dX = x - owner.touchDownX;
                int direction = this.conf.getDirect().ordinal();
                // Lengths are in the pixels of MotionEvent coordinates; without a configured
                // length, 100 is used.
                int slideDistance = 100;
                if (this.conf.hasSlideLength()) {
                    slideDistance = this.conf.getSlideLength();
                }

                if (direction == SlideDirection.SLIDE_ACROSS.ordinal()) {
                    if (dX > slideDistance) {
                        owner.feedAd.handleClick("3", "3", true, "2", owner.rootView);
                    }
                } else if (direction == SlideDirection.SLIDE_UP.ordinal()) {
                    // Up means a negative dY: down at y=500 and up at y=380 gives -120, which is
                    // past -100, so the click fires.
                    if (dY < -slideDistance) {
                        owner.feedAd.handleClick("3", "3", true, "2", owner.rootView);
                    }
                } else if (direction == SlideDirection.SLIDE_LEFT_RIGHT.ordinal() && Math.abs(dX) > slideDistance) {
                    owner.feedAd.handleClick("3", "3", true, "2", owner.rootView);
                }
        }

        return false;
    }
}
