/*
 * Wraps a platform CountDownTimer so the remaining time survives a cancel. Every tick and the
 * finish update remaining before calling the listener.
 */
package app.webview;

import android.os.CountDownTimer;

/**
 * A 1 s tick countdown that can be paused (cancel timer and set paused) and resumed from the
 * remaining time with start.
 */
public final class Countdown {
    public final CountdownListener listener;
    public CountDownTimer timer;
    public boolean paused;
    public long remaining;

    public Countdown(long millis, CountdownListener listener) {
        this.remaining = millis;
        this.listener = listener;
    }

    /**
     * Starts the countdown, or resumes it from the remaining time when paused. Does nothing while
     * it runs or after it ended.
     */
    public void start() {
        // This reads as (timer != null && !paused) || remaining <= 0. For example, a paused
        // countdown with 2400 ms left restarts as a 2400 ms timer.
        if (timer != null && !paused || remaining <= 0) {
            return;
        }
        paused = false;
        timer = new CountDownTimer(remaining, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Kept so a resume starts from here; precision is one tick, about 1 s.
                remaining = millisUntilFinished;
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                remaining = 0;
                listener.onFinish();
            }
        }.start();
    }

    /**
     * cancel does not set paused, so start returns early afterwards while timer is set; a caller
     * must set paused before resuming.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
