/*
 * Feed video player view that inflates its layout, wires the mute and play/pause controls, and
 * turns player state changes into UI updates and ad reports. setupViews must run before any state
 * change, because onPlayerStateChanged uses the loading bar, cover, start container and seek bar
 * that setupViews looks up. The hasStarted, coverShown and ended flags record earlier states so
 * that state 3 can pick which event to report. HideControllerRunnable, MuteCheckListener and
 * PlayPauseClickListener read this view's fields directly.
 */
package app.feed.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.ixtevo.yhcadsdk.R;

import ad.feed.ui.FeedAdHolder;
import ad.wrapper.AdDispatcher;
import app.feed.callback.FeedAd;
import adsdk.internal.core.player.PlayerManager;
import adsdk.internal.core.player.VideoPlayerView;
import app.util.ScreenUtils;
import app.webview.AppContextHolder;
import app.webview.DensityUtil;

public final class FeedVideoView extends VideoPlayerView {
    
    public final FeedAd adController;
    public final FeedAdHolder holder;

    public FrameLayout startContainer;

    public ImageView coverImage;
    public ProgressBar loadingBar;
    public SeekBar seekBar;

    public CheckBox voiceCheckBox;

    public boolean autoPlay;
    public boolean hasStarted;
    public boolean ended;
    public boolean coverShown;
    public boolean autoHide;

    /**
     * holder and adCtr may be null. Every report made by this view checks adController first.
     */
    public FeedVideoView(final Context context, final FeedAdHolder holder, final FeedAd adCtr) {
        super(context);
        this.hasStarted = false;
        this.ended = false;
        this.coverShown = false;
        this.autoHide = true;
        this.holder = holder;
        this.adController = adCtr;
    }

    @Override
    public final void setupViews() {
        if (this.getLayoutId() != 0) {
            // Inflates with this view as parent and attaches the result, so the findViewById calls
            // below search the inflated layout.
            LayoutInflater.from(this.getContext()).inflate(this.getLayoutId(), this, true);
        }

        this.playerManager = new PlayerManager(this.getContext().getApplicationContext());
        this.fullScreen = false;
        this.controlsEnabled = true;

        new AlphaAnimation(0.0f, 1.0f).setDuration(300L);
        new AlphaAnimation(1.0f, 0.0f).setDuration(300L);

        this.screenInfo = ScreenUtils.getScreenInfo(this.getContext());
        this.audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        new GestureDetector(this.getContext(), this);
        this.setOnTouchListener(this);

        RelativeLayout controllerLayout = findViewById(R.id.yhcad_feed_video_controller);
        this.loadingBar = this.findViewById(R.id.yhcad_feed_loading);
        this.voiceCheckBox = this.findViewById(R.id.yhcad_feed_voice_selector);
        this.coverImage = this.findViewById(R.id.yhcad_feed_video_cover);
        this.seekBar = this.findViewById(R.id.yhcad_feed_video_seek_bar);
        this.startContainer = this.findViewById(R.id.yhcad_feed_video_start_container);

        this.voiceCheckBox.setOnCheckedChangeListener(new MuteCheckListener(this));

        // On Android 5.1 and older, the seek bar height is set to wrap its content.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.seekBar.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
        // From Android 10 on, the seek bar's minimum and maximum heights are both 2 dp, converted
        // to pixels with the application context.
        if (this.seekBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.seekBar.setMaxHeight(DensityUtil.dp2px(AppContextHolder.getInstance().getContext(),2.0f));
            this.seekBar.setMinHeight(DensityUtil.dp2px(AppContextHolder.getInstance().getContext(),2.0f));
        }

        // The seek bar is display-only, and double-tap and gesture controls are off, so the start
        // container's click listener is the only play/pause control this view sets.
        this.seekBar.setEnabled(false);
        this.setDoubleTapTogglePlayEnabled(false);
        this.setGestureEnabled(false);
        startContainer.setOnClickListener(new PlayPauseClickListener(this));
    }

    public void setControllerOnClickListener(View.OnClickListener onClickListener) {
    }

    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public final void onPlayerStateChanged(int state) {
        // The superclass handles the state first. The switch then adjusts the feed controls and,
        // when adController is present, reports through it.
        super.onPlayerStateChanged(state);
        switch (state) {
            // State -1 reports play code 9 and event 8, the same pair that HideControllerRunnable
            // sends. It also clears autoHide, so a pending hide runnable reports nothing.
            case -1:
                this.autoHide = false;
                if (this.adController != null) {
                    this.adController.reportVideoPlay(this.getRootView(), "9", this.autoPlay);
                    this.adController.reportVideoEvent(8);
                }
                break;
            // Each entry into state 0 or 1 posts another runnable for 5 seconds later. That
            // runnable reports play code 9 and event 8 only if autoHide is still true when it
            // runs.
            case 0:
            case 1:
                this.loadingBar.setVisibility(View.VISIBLE);
                this.autoHide = true;
                AdDispatcher.getInstance().handler.postDelayed(new HideControllerRunnable(this), 5000L);
                break;
            case 2:
                // Clearing autoHide makes any pending hide runnable do nothing, unless a later
                // state 0 or 1 sets the flag again.
                this.autoHide = false;
                this.loadingBar.setVisibility(View.GONE);
                if (this.adController != null) {
                    this.adController.reportVideoEvent(2);
                }
                break;
            case 3:
                this.videoPlayer.controls.hideLoading();
                this.startContainer.setVisibility(View.GONE);
                this.coverImage.setVisibility(View.GONE);

                // The checks run in order. The first state 3 reports play code 1 and event 0; a
                // later one reports event 3 if a state 4 came in between, or event 6 if a state 5
                // did. If both flags are set, coverShown wins, and ended stays true until the next
                // state 3.
                if (!this.hasStarted) {
                    this.hasStarted = true;
                    if (this.adController != null) {
                        this.adController.reportVideoPlay(this.getRootView(), "1", this.autoPlay);
                        this.adController.reportVideoEvent(0);
                    }
                } else if (this.coverShown) {
                    this.coverShown = false;
                    if (this.adController != null) {
                        this.adController.reportVideoEvent(3);
                    }
                } else if (this.ended) {
                    this.ended = false;
                    if (this.adController != null) {
                        this.adController.reportVideoEvent(6);
                    }
                }
                break;
            case 4:
                // Shows the start container and the cover again, and sets coverShown so the next
                // state 3 reports event 3.
                this.startContainer.setVisibility(View.VISIBLE);
                this.coverImage.setVisibility(View.VISIBLE);
                this.coverShown = true;
                if (this.adController != null) {
                    this.adController.reportVideoEvent(4);
                }
                break;
            case 5:
                // Both progress values are reset to 0, and ended is set so the next state 3
                // reports event 6.
                this.seekBar.setProgress(0);
                this.seekBar.setSecondaryProgress(0);
                this.loadingBar.setVisibility(View.GONE);
                this.ended = true;
                if (this.adController != null) {
                    this.adController.reportVideoPlay(this.getRootView(), "6", this.autoPlay);
                    this.adController.reportVideoEvent(5);
                }
                break;
            case 6:
                // States 6 and 7 only toggle the loading bar and report nothing.
                this.loadingBar.setVisibility(View.VISIBLE);
                break;
            case 7:
                this.loadingBar.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yhcad_f_video;
    }
}
