/*
 * Splash ad variant that plays a video over an optional cover image. findViews prepares a muted
 * player and registers this view for state and click events. bindData loads the cover, starts
 * playback or reports an error, and adds itself to adData's listeners. onPlayerStateChanged turns
 * player states into play reports and numbered video events to adData, using flags to tell the
 * first start from a resume or a replay. A delayed VideoAutoPlayTask reports play if the player is
 * still preparing. onDestroy sends a final event, then releases and drops the player.
 */
package app.splash.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.core.template.video.player.VideoView;

import ad.util.AdUtils;
import ad.wrapper.AdDispatcher;
import ads.sdk.core.page.SplashLifecycle;
import adsdk.internal.core.player.PlayerStateListener;
import adsdk.internal.core.player.RenderViewFactory;
import ad.sdk.internal.lifecycle.ActivityTracker;
import app.util.UrlBuilder;
import app.webview.AppContextHolder;

public final class SplashVideoView extends SplashAdBase implements PlayerStateListener, SplashLifecycle, View.OnClickListener {

    public VideoView videoPlayer;
    public ImageView coverImage;
    /**
     * Last state passed to onPlayerStateChanged; onDestroy compares it with 5.
     */
    public int playState;
    public FrameLayout voiceContainer;
    public CheckBox voiceCheckBox;
    /**
     * Set whenever bindData or onResume calls play, and passed with every play report.
     */
    public boolean autoPlay;

    /**
     * The flags let a repeated state 3 be reported as a resume or a replay. started marks the
     * first 3. paused and completed are set by states 4 and 5 and cleared by the next 3.
     */
    public boolean started = false;
    public boolean completed = false;
    public boolean paused = false;
    /**
     * Starts true. States -1 and 2 clear it, and 0 and 1 set it again. VideoAutoPlayTask reports
     * only while it is true.
     */
    public boolean preparing = true;

    @Override
    public final void bindData() {
        super.bindData();
        if (videoPlayer != null) {
            String coverUrl = AdUtils.getCoverUrl(adData.adData);
            String videoUrl = UrlBuilder.build(AdUtils.getVideoUrl(adData.adData), "splash");
            // The cover is shown only for a non-empty URL, and Glide puts a default drawable in if
            // loading fails.
            if (!TextUtils.isEmpty(coverUrl)) {
                coverImage.setVisibility(View.VISIBLE);
                Glide.with(AppContextHolder.getInstance().getContext())
                        .asDrawable()
                        .load(coverUrl)
                        .error(R.drawable.yhcad_def_img_9x16)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(coverImage);
            }
            // An empty video URL plays nothing and reports SplashVideoError. The player is still
            // made visible and onVideoShown still runs.
            if (!TextUtils.isEmpty(videoUrl)) {
                videoPlayer.setUrl(videoUrl);
                if (adData != null && videoPlayer != null) {
                    videoPlayer.play();
                    autoPlay = true;
                }
            } else {
                if (adData != null) {
                    adData.onError(new SplashVideoError());
                }
            }
            videoPlayer.setVisibility(View.VISIBLE);
            onVideoShown(new DisplayTimerCallback());
        } else {
            if (adData != null) {
                adData.onError(new SplashTimeoutError());
                adData.reportShowFail(rootView, "");
            }
        }

        if (adData != null) {
            // Adds this view, which implements SplashLifecycle, to adData's listeners.
            adData.listeners.add(this);
        }
        voiceCheckBox.setOnCheckedChangeListener(new MuteToggleListener(this));
    }

    @Override
    public final void findViews() {
        coverImage = rootView.findViewById(R.id.yhcad_splash_background);
        videoPlayer = rootView.findViewById(R.id.yhcad_splash_video_player);
        voiceContainer = rootView.findViewById(R.id.yhcad_splash_voice_container);
        voiceCheckBox = rootView.findViewById(R.id.yhcad_splash_voice_selector);

        voiceContainer.setVisibility(View.VISIBLE);
        // The render factory and state listener are set before bindData gives the player a URL.
        // Playback starts muted until the voice box is checked.
        videoPlayer.setRenderViewFactory(new RenderViewFactory());
        videoPlayer.setOnStateChangeListener(this);
        coverImage.setOnClickListener(this);
        videoPlayer.setOnClickListener(this);
        videoPlayer.setMute(true);
    }

    @Override
    public final void onDestroy() {
        if (adData != null) {
            // Sends video event 1 unless the last reported state was 5.
            if (playState != 5) {
                adData.reportVideoEvent(1);
            }
            adData.release();
        }
        if (videoPlayer != null) {
            // Listeners are cleared before release and the field is then nulled. Later null checks
            // in the state handler and VideoAutoPlayTask then skip their reports.
            if (videoPlayer.listeners != null) {
                videoPlayer.listeners.clear();
            }
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    @Override
    public final void onPlayerStateChanged(int state) {
        playState = state;
        switch (state) {
            case -1:
                preparing = false;
                if (adData != null && videoPlayer != null) {
                    videoPlayer.getDuration();
                    adData.reportVideoPlay(rootView, "9", autoPlay);
                    adData.reportVideoEvent(8);
                }
                break;
            case 2:
                preparing = false;
                if (adData != null) {
                    adData.reportVideoEvent(2);
                }
                break;
            case 3:
                // Traced: the first 3 reports start and event 0. A 3 after a 4 reports event 3,
                // and a 3 after a 5 reports event 6. A 3 with neither flag set reports nothing.
                if (!started) {
                    started = true;
                    if (adData != null) {
                        videoPlayer.getDuration();
                        adData.reportVideoPlay(rootView, "1", autoPlay);
                        adData.reportVideoEvent(0);
                    }
                } else {
                    if (paused) {
                        paused = false;
                        if (adData != null) {
                            adData.reportVideoEvent(3);
                        }
                    } else if (completed) {
                        completed = false;
                        if (adData != null) {
                            adData.reportVideoEvent(6);
                        }
                    }
                }
                // A player that reaches state 3 while ActivityTracker says the app is not in the
                // foreground is paused at once.
                if (!ActivityTracker.getInstance().foreground && videoPlayer != null) {
                    videoPlayer.pause();
                }
                break;
            case 0:
            case 1:
                preparing = true;
                // Each 0 or 1 posts a check on AdDispatcher's handler to run 5000 ms later, so two
                // such states post two checks. Each check reports only if preparing is still true.
                AdDispatcher.getInstance().handler.postDelayed(new VideoAutoPlayTask(this), 5000L);
                break;
            case 4:
                paused = true;
                if (adData != null) {
                    adData.reportVideoEvent(4);
                }
                break;
            case 5:
                completed = true;
                if (adData != null) {
                    videoPlayer.getDuration();
                    adData.reportVideoPlay(rootView, "6", autoPlay);
                    adData.reportVideoEvent(5);
                }
                break;
        }
    }

    @Override
    public final void onPause() {
        videoPlayer.pause();
    }

    @Override
    public final void onResume() {
        // Plays again only when adData and the player are both present, and marks autoPlay.
        if (adData != null && videoPlayer != null) {
            videoPlayer.play();
            autoPlay = true;
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Only the cover and the player count; findViews set this view as their click listener.
        if (id == coverImage.getId() || id == videoPlayer.getId()) {
            adData.reportMaterialTrigger("");
        }
    }
}
