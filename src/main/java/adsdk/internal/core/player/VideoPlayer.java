/*
 * Plays one url through a lazily created MediaPlayer that draws into a RenderView placed under the
 * controller in playerContainer. Callers set the url, an optional factory and a controller, then
 * call play. play uses currentPlayState to choose between preparing, resuming or restarting from
 * zero, and the MediaPlayer callbacks move the state on. Inside this class every state change goes
 * through setPlayState. mute and looping are stored in fields and reapplied on every prepare, so
 * they can be set before the MediaPlayer exists.
 */
package adsdk.internal.core.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import ads.sdk.core.render.RenderView;
import adsdk.internal.core.widget.FocusChangeListener;
import adsdk.internal.core.widget.WindowFocusChangeHelper;

/**
 * Video view on android.media.MediaPlayer. States: -1 error, 0 idle, 1 preparing, 2 prepared,
 * 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered. Each change goes to the controller and
 * then to every entry of listeners.
 */
public class VideoPlayer extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    public final VideoPlayer player = this;
    /**
     * Holds the render view at index 0 with the controller above it, both filling the container.
     */
    public final FrameLayout playerContainer;
    /**
     * Its listeners are told of every window focus change in onWindowFocusChanged.
     */
    public final WindowFocusChangeHelper windowFocusChangeHelper = new WindowFocusChangeHelper();
    /**
     * Stays null until the first registration; setPlayState checks for that.
     */
    public ArrayList<PlayerStateListener> listeners;
    public VideoPlayerView controls;
    public RenderViewFactory renderViewFactory;
    public RenderView renderView;
    public MediaPlayer mediaPlayer;
    /**
     * Position in ms saved by pause. onPrepared seeks to it when it is above 0, and stop, release
     * and completion reset it to 0.
     */
    public long currentPosition;
    /**
     * Starts at 0 (idle), the int default, so the first play prepares.
     */
    public int currentPlayState;
    public int screenScaleType;
    public String url;
    /**
     * mute and looping survive a MediaPlayer reset because startPrepare applies them again to the
     * same or a new player.
     */
    public boolean mute;
    public boolean looping;

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playerContainer = new FrameLayout(context);
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        this.renderViewFactory = renderViewFactory;
    }

    /**
     * Replaces any earlier controller in the container and points the new one back at this player;
     * passing null only removes the old one.
     */
    public void setVideoController(VideoPlayerView controller) {
        if (controls != null) {
            playerContainer.removeView(controls);
        }
        controls = controller;
        if (controller != null) {
            controller.videoPlayer = this;
            playerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Duplicates are detected with contains (equals), so registering the same listener twice still
     * notifies it once per change.
     */
    public void setOnStateChangeListener(PlayerStateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public WindowFocusChangeHelper getWindowFocusChangeHelper() {
        return windowFocusChangeHelper;
    }

    public void setPlayerBackgroundColor(int color) {
        playerContainer.setBackgroundColor(color);
    }

    /**
     * 3 fills the view; the render view always matches the player's size.
     */
    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        // The MediaPlayer call is skipped in the error state (-1), but the stored value still
        // reaches the next startPrepare.
        if (mediaPlayer != null && currentPlayState != -1) {
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null && currentPlayState != -1) {
            mediaPlayer.setLooping(looping);
        }
    }

    /**
     * reset=true puts an existing MediaPlayer back to idle so setDataSource can be called again.
     */
    public void startPrepare(boolean reset) {
        // With no url nothing happens and no state is reported, so the state stays where it was.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // The listeners are registered only when the MediaPlayer is first created.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setOnInfoListener(this);
            } else if (reset) {
                mediaPlayer.reset();
            }
            // The render view is created once and kept across prepares. It is inserted at index 0
            // so the controller stays drawn on top.
            if (renderView == null) {
                RenderViewFactory factory = renderViewFactory != null ? renderViewFactory : new RenderViewFactory();
                renderView = factory.createRenderView(getContext());
                playerContainer.addView(renderView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            }
            mediaPlayer.setDataSource(url);
            // reset() drops the surface, so it is handed over again on every prepare.
            renderView.attachToPlayer(mediaPlayer);
            mediaPlayer.setLooping(looping);
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
            // prepareAsync returns at once; onPrepared later moves the state from 1 to 2 and then
            // 3.
            mediaPlayer.prepareAsync();
            setPlayState(1);
        } catch (Exception e) {
            setPlayState(-1);
        }
    }

    /**
     * Example: after pause the state is 4, so play calls start directly. After completion (5) it
     * seeks to 0 first. While preparing (1) or playing (3, 6, 7) it does nothing.
     */
    public void play() {
        switch (currentPlayState) {
            case -1:
            case 0:
                // Passes true only when a player already exists, so a player left in error or idle
                // is reset before setDataSource.
                startPrepare(mediaPlayer != null);
                break;
            case 2:
            case 4:
                mediaPlayer.start();
                setPlayState(3);
                break;
            case 5:
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                setPlayState(3);
                break;
            default:
                break;
        }
    }

    /**
     * Only pauses from 3, 6 or 7. The saved position is what onPrepared seeks to if the player has
     * to be prepared again before playing resumes, for example after an error.
     */
    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            currentPosition = mediaPlayer.getCurrentPosition();
            setPlayState(4);
        }
    }

    /**
     * reset keeps the MediaPlayer and the render view, so play from state 0 prepares them again
     * with reset=true.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        currentPosition = 0;
        setPlayState(0);
    }

    /**
     * Frees both the MediaPlayer and the render view, so the next startPrepare creates fresh ones.
     * The view leaves the container before its Surface is released.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (renderView != null) {
            playerContainer.removeView(renderView.getView());
            renderView.release();
            renderView = null;
        }
        currentPosition = 0;
        setPlayState(0);
    }

    public boolean isPlaying() {
        // The buffering states 6 and 7 count as playing, so pause also works while buffering.
        return mediaPlayer != null && (currentPlayState == 3 || currentPlayState == 6 || currentPlayState == 7);
    }

    public int getCurrentPlayState() {
        return currentPlayState;
    }

    /**
     * In ms; 0 until the player is prepared.
     */
    public long getDuration() {
        // Below 2 the player has not been prepared, so no duration is asked for; this covers the
        // error state -1 too.
        if (mediaPlayer == null || currentPlayState < 2) {
            return 0;
        }
        return mediaPlayer.getDuration();
    }

    public Bitmap getVideoCapture() {
        // Only a TextureView can copy its current frame. This returns null before the first
        // prepare and after release, when renderView is null.
        if (renderView != null && renderView.getView() instanceof TextureView) {
            return ((TextureView) renderView.getView()).getBitmap();
        }
        return null;
    }

    /**
     * The controller hears each change before the listeners. The list is copied first, so a
     * listener may register another during the callback without a ConcurrentModificationException.
     */
    public void setPlayState(int state) {
        currentPlayState = state;
        if (controls != null) {
            controls.onPlayerStateChanged(state);
        }
        if (listeners != null) {
            for (PlayerStateListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerStateChanged(state);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback always starts on prepare, so 2 is followed at once by 3, with a seek in between
        // when a position was saved.
        setPlayState(2);
        if (currentPosition > 0) {
            // The int cast only wraps for positions above Integer.MAX_VALUE ms, about 24.8 days.
            mp.seekTo((int) currentPosition);
        }
        mp.start();
        setPlayState(3);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // With looping on, MediaPlayer does not call this at the end of the media, so state 5 only
        // comes when looping is off.
        currentPosition = 0;
        setPlayState(5);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setPlayState(-1);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only buffering start and end change the state. Returning false leaves other info codes
        // unhandled.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlayState(6);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setPlayState(7);
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Forwards the change after the default handling. The copy-on-write list lets listeners
        // unregister during this loop.
        for (FocusChangeListener listener : windowFocusChangeHelper.listeners) {
            listener.onWindowFocusChanged(this, hasFocus);
        }
    }
}
