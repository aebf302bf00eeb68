/*
 * Video interstitial view. It finds the player widgets, then binds the cover image, mute state,
 * video URL and click handling from the presenter's ad data, and turns player state changes into
 * UI updates and video reports. findViews must run before bindData, since bindData reads the
 * widgets it found and the player already reports to onPlayerStateChanged. Flags shared with
 * HideCoverTask and PlayToggleListener let each start of playback be reported as a first play, a
 * resume or a replay. Lifecycle callbacks pause the player, rerun the autoplay rules, and tear the
 * player down.
 */
package ads.interstitial.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.core.template.video.player.VideoView;

import ad.util.AdUtils;
import ad.wrapper.AdDispatcher;
import ads.interstitial.callback.VideoCompleteCallback;
import ad.sdk.internal.lifecycle.ActivityTracker;
import app.util.UrlBuilder;
import adsdk.internal.core.player.PlayerStateListener;
import ads.creative.proto.AdConfig;
import ads.creative.proto.AutoPlay;
import ads.sdk.core.render.RenderView;
import adsdk.internal.core.player.RenderViewFactory;
import app.webview.AppContextHolder;
import app.webview.DensityUtil;
import app.webview.NetworkUtils;

public final class InterstitialAdView extends AdViewBase implements PlayerStateListener {

    /**
     * Set on the first start of playback, so the first-play report goes out once per view.
     */
    public boolean firstShown = false;
    /**
     * True from a load start until the load completes or fails; HideCoverTask acts only while it
     * is still true.
     */
    public boolean loading = true;
    /**
     * Once true, a load start no longer schedules the timeout task; loop replay and the replay tap
     * both set it.
     */
    public boolean replaying = false;
    /**
     * Set on completion, so the next start of playback is reported as a replay unless the pause
     * flag takes precedence.
     */
    public boolean wasCompleted = false;
    /**
     * Set on pause, so the next start of playback is reported as a resume, and the flag is cleared
     * there.
     */
    public boolean wasPaused = false;
    /**
     * When true, completion rebuilds the render view and restarts the video instead of showing the
     * play button.
     */
    public boolean loopPlayback = false;
    /**
     * Set by tryAutoPlay when it starts the player and passed to every play report; the
     * play-button path does not set it.
     */
    public boolean hasStartedPlay = false;
    /**
     * -1 keeps the play button's layout size; any other value is taken as dp and used for both
     * width and height.
     */
    public int iconSizeDp = -1;
    public ProgressBar loadingBar;
    public ImageView coverImage;
    public VideoView videoView;
    public CheckBox volumeCheckBox;
    public ImageView playButton;
    /**
     * 播放器的播放状态
     */
    public int playState;

    @Override
    public final void findViews() {
        // The video widgets come from the stub's layout, so it is inflated before the lookups
        // below; after inflation the stub leaves the hierarchy, so a second lookup finds null and
        // skips this.
        final ViewStub videoStub = rootView.findViewById(R.id.yhcad_vs_video);
        if (videoStub != null) {
            videoStub.inflate();
        }

        this.coverImage = rootView.findViewById(R.id.yhcad_inter_foreground);
        this.videoView = rootView.findViewById(R.id.yhcad_inter_video_player);
        this.loadingBar = rootView.findViewById(R.id.yhcad_inter_loading);
        this.volumeCheckBox = rootView.findViewById(R.id.yhcad_inter_volume);
        this.playButton = rootView.findViewById(R.id.yhcad_inter_play);

        // Registers this view for play-state changes, which onPlayerStateChanged turns into UI
        // updates and reports.
        this.videoView.setRenderViewFactory(new RenderViewFactory());
        this.videoView.setOnStateChangeListener(this);
    }

    @Override
    public final void bindData() {
        // Sets adPresenter only when the handler is an InterstitialAdPresenter; otherwise the
        // presenter checks below skip their branches.
        super.bindData();

        if (this.volumeCheckBox != null) {
            // The volume listener is attached before setChecked runs further down.
            this.volumeCheckBox.setOnCheckedChangeListener(new VolumeToggleListener(this));
        }

        if (this.playButton != null) {
            // 重置播放按钮大小
            if (iconSizeDp != -1) {
                // The same dp size converted once for each side gives a square play button.
                ViewGroup.LayoutParams layoutParam = this.playButton.getLayoutParams();
                layoutParam.width = DensityUtil.dp2px(AppContextHolder.getContext(), iconSizeDp);
                layoutParam.height = DensityUtil.dp2px(AppContextHolder.getContext(), iconSizeDp);
                this.playButton.setLayoutParams(layoutParam);
            }
            this.playButton.setVisibility(View.VISIBLE);
            this.playButton.setOnClickListener(new PlayToggleListener(this));
        }

        if (this.videoView != null) {

            if (this.adPresenter != null) {
                // 视频原素材url
                final String videoOriginUrl = AdUtils.getVideoUrl(this.adPresenter.adData);
                // 封面原素材url
                final String coverImageUrl = AdUtils.getCoverUrl(this.adPresenter.adData);
                final String url = UrlBuilder.build(videoOriginUrl, "inter");
                // 设置封面
                if (!TextUtils.isEmpty(coverImageUrl)) {
                    // The cover is shown before playback and stays until HideImageTask runs after
                    // a start.
                    this.coverImage.setVisibility(View.VISIBLE);

                    // 预览图像
                    AppContextHolder.getInstance();
                    // A failed or slow load shows the default 16x9 drawable in place of the cover.
                    Glide.with(AppContextHolder.getContext())
                            .asDrawable()
                            .load(coverImageUrl)
                            .placeholder(R.drawable.yhcad_def_img_16x9)
                            .error(R.drawable.yhcad_def_img_16x9)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(this.coverImage);
                }

                // 视频静音-Mute
                this.videoView.setMute(!this.adPresenter.hasVoice());
                // Checked means sound on, which matches the mute call above; because the listener
                // is already attached, a change of checked state here also runs
                // VolumeToggleListener.
                this.volumeCheckBox.setChecked(this.adPresenter.hasVoice());

                // An empty URL skips playback entirely and reports a show error instead; the
                // cover, if one was set, stays visible.
                if (!TextUtils.isEmpty(url)) {
                    // 设置视频地址
                    this.videoView.setUrl(url);
                    // 自动播放处理
                    this.tryAutoPlay();
                } else {
                    // 视频地址为空，回调加载错误
                    this.adPresenter.notifyShowError(new VideoLoadError());
                }
            }

            // 无滑动配置或有点击配置时，视频区域可点击
            if (this.adPresenter != null) {
                final AdConfig adConf = AdUtils.getAdConfig(this.adPresenter.adData);
                // Example: a slide config without a click config leaves the video area with no
                // click listener, so only the slide gesture acts; with both configs present, taps
                // work too.
                if (!adConf.hasSlideConf() || adConf.hasClickConf()) {
                    this.videoView.setOnClickListener(new VideoAreaClickListener(this));
                }
            } else {
                // Without a presenter the config cannot be read, so the listener is attached
                // regardless.
                this.videoView.setOnClickListener(new VideoAreaClickListener(this));
            }

            // 添加可见性跟踪
            append(new ExposureHandler());
        } else {
            // 视图错误 - 回调上报
            if (this.adPresenter != null) {
                // With no video view, the build error is reported first, then reportShowFail is
                // called.
                this.adPresenter.notifyShowError(new ViewBuildError());
                this.adPresenter.reportShowFail(this.rootView, "4");
            }
        }
    }

    @Override
    public final void onPlayerStateChanged(int playState) {
        // Stored before the switch, so onDestroy sees the latest state even for values the switch
        // ignores.
        this.playState = playState;
        switch (playState) {
            // 播放出错
            case -1:
                // Clearing loading makes any pending HideCoverTask do nothing, so the error
                // reports below are not sent a second time.
                this.loading = false;
                this.loadingBar.setVisibility(View.GONE);
                if (this.videoView != null) {
                    videoView.setVisibility(View.INVISIBLE);
                    this.coverImage.setVisibility(View.VISIBLE);
                    if (this.adPresenter != null) {
                        this.videoView.getDuration();
                        // Same sequence as HideCoverTask: the cover replaces the video, then the
                        // play and event reports are sent.
                        this.adPresenter.reportVideoPlay(this.rootView, "9",
                                this.hasStartedPlay);
                        this.adPresenter.reportVideoEvent(8);
                    }
                }
                break;
            // 加载中
            case 1:
                // Marks the load as pending for HideCoverTask; state 2 or -1 clears it.
                this.loading = true;
                this.loadingBar.setVisibility(View.VISIBLE);
                // 加载超时检测
                if (this.replaying) {
                    // During a replay, no timeout task is scheduled.
                    break;
                } else {
                    // Example: the task fires after 5000 ms. If state 2 arrives at 2 s, loading is
                    // false and the task does nothing; if neither 2 nor -1 arrives within 5 s, the
                    // cover is shown and the error reports are sent.
                    AdDispatcher.getInstance().handler.postDelayed(new HideCoverTask(this), 5000L);
                    break;
                }
            // 加载完成
            case 2:
                this.loading = false;
                // The video view is made visible again here, since an earlier error or timeout may
                // have hidden it.
                this.videoView.setVisibility(View.VISIBLE);
                this.loadingBar.setVisibility(View.GONE);
                if (this.adPresenter != null) {
                    this.adPresenter.reportVideoEvent(2);
                }
                break;
            // 开始播放中
            case 3:
                // The cover is hidden 500 ms after each start rather than at once.
                AdDispatcher.getInstance().handler.postDelayed(new HideImageTask(this), 500L);
                this.playButton.setVisibility(View.GONE);
                // Only one report per start: first play wins, then a resume after a pause, then a
                // replay after completion; if both flags are set, only wasPaused is cleared on
                // this start.
                if (!this.firstShown) {
                    this.firstShown = true;
                    if (this.adPresenter != null) {
                        this.videoView.getDuration();
                        this.adPresenter.reportVideoPlay(this.rootView, "1",
                                this.hasStartedPlay);
                        this.adPresenter.reportVideoEvent(0);
                    }
                }
                // 继续播放
                else if (this.wasPaused) {
                    this.wasPaused = false;
                    if (this.adPresenter != null) {
                        this.adPresenter.reportVideoEvent(3);
                    }
                }
                // 重新播放
                else if (this.wasCompleted) {
                    this.wasCompleted = false;
                    if (this.adPresenter != null) {
                        this.adPresenter.reportVideoEvent(6);
                    }
                }
                // A start that happens while the app is in the background is paused at once; the
                // view's onResume can start it again through tryAutoPlay.
                if (!ActivityTracker.getInstance().foreground && this.videoView != null) {
                    this.videoView.pause();
                }
                break;
            // 暂停播放中
            case 4:
                // On pause, the play button and cover return, and wasPaused marks the next start
                // as a resume.
                this.playButton.setVisibility(View.VISIBLE);
                this.coverImage.setVisibility(View.VISIBLE);
                this.wasPaused = true;
                if (this.adPresenter != null) {
                    this.adPresenter.reportVideoEvent(4);
                }
                break;
            // 播放完成
            case 5:
                // The cover comes back on completion whether or not the video loops.
                this.coverImage.setVisibility(View.VISIBLE);
                this.wasCompleted = true;
                // 循环播放：重建渲染视图后重新开始
                if (this.loopPlayback) {
                    // Same rebuild as PlayToggleListener: the position is reset to 0, the old
                    // render view is removed and released, a new one is attached to the same media
                    // player at index 0, and the video is prepared again.
                    this.replaying = true;
                    VideoView videoView = this.videoView;
                    videoView.currentPosition = 0L;
                    RenderView renderView = videoView.renderView;
                    if (renderView != null) {
                        videoView.playerContainer.removeView(renderView.getView());
                        videoView.renderView.release();
                    }
                    videoView.renderView = videoView.renderViewFactory.createRenderView(videoView.getContext());
                    videoView.renderView.attachToPlayer(videoView.mediaPlayer);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                    videoView.playerContainer.addView(videoView.renderView.getView(), 0, params);
                    videoView.startPrepare(true);
                } else {
                    // Without looping, the play button is shown so a tap can replay the video.
                    this.playButton.setVisibility(View.VISIBLE);
                }
                if (this.adPresenter != null) {
                    // 播放完成回调
                    if (this.adPresenter.listener != null) {
                        // Completion is posted to the listener on every completion, including each
                        // loop.
                        AdDispatcher.getInstance().post(new VideoCompleteCallback(this.adPresenter));
                    }
                    this.videoView.getDuration();
                    this.adPresenter.reportVideoPlay(this.rootView, "6",
                            this.hasStartedPlay);
                    this.adPresenter.reportVideoEvent(5);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 自动播放类型处理
     */
    public final void tryAutoPlay() {
        if (this.adPresenter != null) {
            // AP_NETWORK plays on any network and AP_WIFI only when NetworkUtils reports Wi-Fi;
            // any other type leaves starting to the play button.
            final AutoPlay adUsedNetType = this.adPresenter.getAutoPlayType();

            // 移动网络下自动播放
            if (adUsedNetType == AutoPlay.AP_NETWORK) {
                if (this.videoView != null) {
                    this.videoView.play();
                    this.hasStartedPlay = true;
                }
            }
            // 仅WiFi下自动播放
            else if (adUsedNetType == AutoPlay.AP_WIFI) {
                if (NetworkUtils.isWifi(this.rootView.getContext())) {
                    if (this.videoView != null) {
                        this.videoView.play();
                        this.hasStartedPlay = true;
                    }
                }
            }

        }

    }

    @Override
    public final void onDestroy() {
        if (this.adPresenter != null) {
            // A destroy right after completion (state 5) skips the exit event; any other last
            // state, including 0 before any change, sends it.
            if (this.playState != 5) {
                this.adPresenter.reportVideoEvent(1);
            }
            // Releasing the presenter nulls its listener, so callbacks still queued from this view
            // do nothing.
            this.adPresenter.release();
        }

        if (this.videoView != null) {
            if (this.videoView.listeners != null) {
                this.videoView.listeners.clear();
            }

            this.videoView.release();
            // Nulling videoView lets a HideCoverTask that is still pending skip its video branch.
            this.videoView = null;
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPause() {
        // The view pauses on every host pause; onResume does not undo this directly but reruns the
        // autoplay rules.
        this.videoView.pause();
    }

    @Override
    public final void onResume() {
        // A finished video stays finished. Otherwise the autoplay rules decide again, so under
        // AP_WIFI off Wi-Fi, or with any other type, the paused video waits for a tap.
        if (this.videoView.getCurrentPlayState() != 5) {
            this.tryAutoPlay();
        }
    }
}
