/*
 * Base controller for the video view. VideoPlayer adds it over the render view and calls
 * onPlayerStateChanged on every state change, before other listeners. It holds flags and helpers a
 * subclass may use, but every hook here is empty and every gesture callback returns false, so the
 * base class changes nothing on screen.
 */
package adsdk.internal.core.player;

import android.content.Context;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Controller laid over a VideoPlayer. Subclasses build their widgets in setupViews, which the
 * constructor runs, and follow the player through onPlayerStateChanged. Touches are never consumed.
 */
public class VideoPlayerView extends FrameLayout implements PlayerStateListener,
        GestureDetector.OnGestureListener, View.OnTouchListener {

    /**
     * Set by VideoPlayer.setVideoController when this view is installed; null before that,
     * including during setupViews.
     */
    public VideoPlayer videoPlayer;
    public PlayerManager playerManager;
    public boolean fullScreen;
    public boolean controlsEnabled;
    public boolean doubleTapTogglePlayEnabled;
    public boolean gestureEnabled;
    public DisplayMetrics screenInfo;
    public AudioManager audioManager;

    public VideoPlayerView(Context context) {
        super(context);
        // setupViews runs inside the super constructor chain, before any subclass field
        // initializers, so an override must not rely on values those initializers set.
        setupViews();
    }

    public void setupViews() {
    }

    public int getLayoutId() {
        return 0;
    }

    /**
     * Called from VideoPlayer.setPlayState with the new state; empty here, so the base controller
     * ignores every state.
     */
    @Override
    public void onPlayerStateChanged(int state) {
    }

    public void hideLoading() {
    }

    public void setDoubleTapTogglePlayEnabled(boolean enabled) {
        this.doubleTapTogglePlayEnabled = enabled;
    }

    public void setGestureEnabled(boolean enabled) {
        this.gestureEnabled = enabled;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
