/*
 * Receives each state that VideoPlayer.setPlayState sets, after the controller has been told.
 */
package adsdk.internal.core.player;

/**
 * States: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed,
 * 6 buffering, 7 buffered.
 */
public interface PlayerStateListener {
    void onPlayerStateChanged(int state);
}
