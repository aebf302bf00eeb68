/*
 * Drives the reward video screen from the player's state callbacks. findViews looks up the views
 * and registers this object as the state and window-focus listener. bindData needs the fields
 * findViews sets; it loads the cover, sets mute, starts playback or reports an error, and wires
 * click handlers. onPlayerStateChanged then attaches child holders: playing info, countdown and an
 * optional shake or slide prompt at state 2, and end-phase holders at state 5. The flags
 * firstPlay, paused, interrupted, started and loading decide which report each state sends, and
 * onDestroy unregisters and releases the player.
 */
package ad.reward.view;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.core.template.video.player.VideoView;

import ad.display.BackPressHandler;
import ad.display.RewardVideoActivityProxy;
import ad.wrapper.AdDispatcher;
import ads.creative.proto.AdConfig;
import app.webview.AppContextHolder;
import app.webview.Countdown;
import ad.sdk.internal.lifecycle.ActivityTracker;
import ad.util.AdUtils;
import adsdk.internal.core.player.PlayerStateListener;
import adsdk.internal.core.player.RenderViewFactory;
import app.util.UrlBuilder;
import adsdk.internal.core.widget.FocusChangeListener;
import sdk.reward.callback.RewardVideoAd;
import sdk.reward.callback.VideoCompleteTask;

//奖励视频播放
public final class RewardPlayerView extends RewardViewHolder implements PlayerStateListener, FocusChangeListener, View.OnClickListener {
    public ImageView coverImage;

    public VideoView videoView;
    public CheckBox muteCheckBox;
    public View countdownLayout;
    public View topContainer;
    public ImageView closeButton;
    public ProgressBar loadingBar;
    /**
     * Set on the first state 3, so the start report and event 0 go out only once.
     */
    public boolean firstPlay = false;
    /**
     * Set at state 5. A later state 3 reports event 6 once and clears it, unless paused is also
     * set, because paused is checked first.
     */
    public boolean interrupted = false;
    /**
     * Set at state 4. The next state 3 clears it and reports event 3.
     */
    public boolean paused = false;
    public CountDownViewHolder countDown;

    public PlayingViewHolder playingInfo;
    public ShakeInteractionView shakeView;
    public SlideInteractionView slideView;
    public VideoPlayerViewHolder endCardView;

    public RewardPlayerView(BackPressHandler host) {
        super(host);
    }

    /**
     * True from construction and again on states 0 and 1, and cleared on states -1 and 2.
     * AutoHideTask reports only while it is still true.
     */
    public boolean loading = true;
    /**
     * Set once play() is called. It decides whether regaining focus resumes playback and the
     * countdown or starts playback for the first time, and it is passed to each play report.
     */
    public boolean started;
    /**
     * Last state received; onDestroy skips event 1 when it is 5.
     */
    public int state;

    @Override
    public final void onPlayerStateChanged(int state) { // 播放状态
        this.state = state;
        switch (state) {
            // State -1 hides the loading bar and sends the play report with event 8, the same pair
            // AutoHideTask sends.
            case -1:
                loading = false;
                if (loadingBar != null) {
                    loadingBar.setVisibility(View.GONE);
                }
                if (rewardAd != null && videoView != null) {
                    videoView.getDuration();
                    rewardAd.reportVideoPlay(this.rootView, "9",
                           started);
                    rewardAd.reportVideoEvent(8);
                }
                break;
            case 0:
            case 1:
                if (loadingBar != null) {
                    loadingBar.setVisibility(View.VISIBLE);
                }
                loading = true;
                // Each entry into state 0 or 1 posts a new task. Each task checks loading when it
                // runs, so a task that fires after state 2 or -1 does nothing.
                AdDispatcher.getInstance().handler.postDelayed(new AutoHideTask(this), 5000L);
                break;
            case 2: // 播放器初始化完成
                loading = false;
                if (loadingBar != null) {
                    loadingBar.setVisibility(View.GONE);
                }
                // countdownLayout is dereferenced without a check, so findViews must have run.
                countdownLayout.setVisibility(View.VISIBLE);
                // playingInfo is kept so that state 5 can hide its bottom and interaction
                // containers.
                playingInfo = new PlayingViewHolder(host);
                append(playingInfo);
                append(new RewardEndCardView(host));

                if (rewardAd != null) {
                    AdConfig adConfig = AdUtils.getAdConfig(rewardAd.adData);
                    // Shake wins when both are configured; type 1 places the prompt in the playing
                    // interaction container.
                    if (adConfig.hasShakeConf()) {
                        shakeView = new ShakeInteractionView(1,host);
                        append(shakeView);
                    } else if (adConfig.hasSlideConf()) {
                        slideView = new SlideInteractionView(1,host);
                        append(slideView);
                    }
                }
                // The countdown is built from the player's duration as read at this point.
                countDown = new CountDownViewHolder(host, videoView.getDuration());
                append(countDown);
                if (rewardAd != null) {
                    rewardAd.reportVideoEvent(2);
                }
                return;
            case 3:
                if (countDown != null) {
                    if (countDown.countDownTimer != null) { // 开始倒计时
                        countDown.countDownTimer.start();
                    }
                }
                // Only the first state 3 sends the start report. Later ones report a resume after
                // a pause or, after an end, event 6.
                if (!firstPlay) {
                    firstPlay = true;
                    if (rewardAd != null) {
                        videoView.getDuration();
                        rewardAd.reportVideoPlay(this.rootView, "1",
                                started);
                        rewardAd.reportVideoEvent(0);
                    }
                } else if (paused) {
                    paused = false;
                    if (rewardAd != null) {
                        rewardAd.reportVideoEvent(3);
                    }
                } else if (interrupted) {
                    interrupted = false;
                    if (rewardAd != null) {
                        rewardAd.reportVideoEvent(6);
                    }
                }

                // If the app is not in the foreground when playback starts, it is paused at once;
                // onWindowFocusChanged resumes it when focus returns.
                if (!ActivityTracker.getInstance().foreground) {
                    if (videoView != null) {
                        videoView.pause();
                    }
                }

                return;
            case 4:
                paused = true;
                if (rewardAd != null) {
                    rewardAd.reportVideoEvent(4);
                }
                // 停止倒计时
                if (countDown != null) {
                    Countdown timer = countDown.countDownTimer;
                    // The paused flag keeps a repeated state 4 from cancelling the timer twice.
                    // timer.paused is set only when the inner CountDownTimer exists.
                    if (timer != null && !timer.paused) {
                        CountDownTimer countDownTimer = timer.timer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            timer.paused = true;
                        }
                    }
                }
                return;
            case 5:
                interrupted = true;
                RewardVideoAd rewardVideoAd = rewardAd;
                if (rewardVideoAd != null) {
                    if (rewardVideoAd.listener != null) {
                        // The completion task is posted through the dispatcher only when a
                        // listener is set; the reports below go out either way.
                        AdDispatcher.getInstance().post(new VideoCompleteTask(rewardVideoAd));
                    }
                    videoView.getDuration();
                    rewardAd.reportVideoPlay(this.rootView, "6",
                            started);
                    rewardAd.reportVideoEvent(5);
                    TextView textView = this.rootView.findViewById(R.id.yhcad_reward_download_info2);

                    if (textView != null) {
                        // The download info text is only set up and made clickable for ad type 3.
                        if (3 == AdUtils.getAdType(rewardAd.adData)) {
                            textView.setText(String.format("",AdUtils.getAppName(rewardAd.adData.response),AdUtils.getDeveloper(rewardAd.adData.response),AdUtils.getVersionName(rewardAd.adData.response)));
                            textView.setVisibility(View.VISIBLE);
                            textView.setOnClickListener(new ConfirmClickListener(this));
                        }

                    }

                }
                // 隐藏进度条互动层
                if (playingInfo != null) {
                    playingInfo.bottomContainer.setVisibility(View.GONE);
                    playingInfo.interactionContainer.setVisibility(View.GONE);
                }

                // Here endCardView is still the holder from an earlier state 5, or null on the
                // first end, because it is replaced below.
                if (endCardView != null) {
                    endCardView.loadCover();
                }
                // 释放正在播放的摇一摇和滑一滑
                if (shakeView != null) {
                    shakeView.release();
                }
                if (slideView != null) {
                    if (slideView.countDown != null) {
                        slideView.countDown.cancel();
                    }
                    if (slideView.slideAnimView != null) {
                        slideView.slideAnimView.stop();
                    }
                }
                endCardView = new VideoPlayerViewHolder(host);
                append(endCardView);
                append(new SeatViewHolder(2, host));
                append(new PlayEndViewHolder(host));
                if (rewardAd != null) {
                    AdConfig adConfig = AdUtils.getAdConfig(rewardAd.adData);
                    // At the end, shake is offered only while the reward is not yet granted. With
                    // both configured and the reward granted, the slide prompt is appended
                    // instead.
                    if (adConfig.hasShakeConf() && !rewardAd.rewardGranted) {
                        shakeView = new ShakeInteractionView(2,host);
                        append(shakeView);
                    } else if (adConfig.hasSlideConf()) {
                        slideView = new SlideInteractionView(2,host);
                        append(slideView);
                    }
                }
                return;
        }
    }


    @Override
    public final void bindData() {
        super.bindData();
        if (videoView != null) {
            if (rewardAd != null) {
                String coverUrl = AdUtils.getCoverUrl(rewardAd.adData);
                // The video URL is passed through UrlBuilder with the string "reward". The cover
                // is loaded only when its URL is non-empty, with the same drawable used as
                // placeholder and error image.
                String videoUrl = UrlBuilder.build(AdUtils.getVideoUrl(rewardAd.adData), "reward");
                if (!TextUtils.isEmpty(coverUrl)) {
                    coverImage.setVisibility(View.VISIBLE);
                    Glide.with(AppContextHolder.getInstance().getContext()).asDrawable()
                            .load(coverUrl)
                            .placeholder(R.drawable.yhcad_def_img_9x16)
                            .error(R.drawable.yhcad_def_img_9x16)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(coverImage);
                }

                // Mute and the checkbox both follow hasVoice, with checked meaning sound on, which
                // matches MuteCheckListener.
                videoView.setMute(!(rewardAd.hasVoice()));
                muteCheckBox.setChecked(rewardAd.hasVoice());

                // With an empty URL nothing plays and EmptyUrlError is sent, but the video view is
                // still made visible.
                if (!TextUtils.isEmpty(videoUrl)) {
                    videoView.setUrl(videoUrl);
                    if (rewardAd != null && videoView != null) {
                        videoView.play();
                        started = true;
                    }
                } else {
                    RewardVideoAd rewardVideoAd = rewardAd;
                    if (rewardVideoAd != null) {
                        rewardVideoAd.notifyError(new EmptyUrlError());
                    }
                }
                videoView.setVisibility(View.VISIBLE);
            }
            // The impression tracker is appended whenever the video view exists, even with no ad.
            append(new ImpressionTracker(host));

        } else {
            // Without a video view, the error and show-failure reports go out only when an ad is
            // set.
            RewardVideoAd rewardVideoAd = rewardAd;
            if (rewardVideoAd != null) {
                rewardVideoAd.notifyError(new NoPlayerError());
                rewardAd.reportShowFail(rootView, "");
            }
        }

        // These handlers are set on every path, so findViews must have found each view.
        topContainer.setVisibility(View.VISIBLE);
        muteCheckBox.setOnCheckedChangeListener(new MuteCheckListener(this));
        countdownLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        if (rewardAd != null) {
            AdConfig adConfig = AdUtils.getAdConfig(rewardAd.adData);
            // Taps on the video and cover open the ad only when no slide config exists; otherwise
            // SlideInteractionView handles touches on the root view.
            if (!adConfig.hasSlideConf()) {
                videoView.setOnClickListener(this);
                coverImage.setOnClickListener(this);
            }

        }
    }

    @Override
    public final void findViews() {
        this.coverImage = rootView.findViewById(R.id.yhcad_reward_video_background);
        this.videoView = rootView.findViewById(R.id.yhcad_reward_video_player);
        // This registration pairs with onDestroy, which removes this focus listener.
        videoView.setRenderViewFactory(new RenderViewFactory());
        videoView.setOnStateChangeListener(this);
        videoView.getWindowFocusChangeHelper().listeners.add(this);
        this.muteCheckBox = rootView.findViewById(R.id.yhcad_reward_voice_selector);
        this.countdownLayout = rootView.findViewById(R.id.yhcad_reward_countdown_layout);
        this.topContainer = rootView.findViewById(R.id.yhcad_reward_top_container);
        this.closeButton = rootView.findViewById(R.id.yhcad_reward_playing_close_btn);
        this.loadingBar = rootView.findViewById(R.id.yhcad_reward_loading);
    }


    @Override
    public final void onReady() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 广告自然播放结束时点关闭不进行上报
        if (this.rewardAd != null && this.state != 5) {
            rewardAd.reportVideoEvent(1);
        }
        if (videoView != null) {
            // Unregistering, clearing listeners and nulling the field stop later callbacks and
            // make the other null checks skip the released player.
            this.videoView.getWindowFocusChangeHelper().listeners.remove(this);
            if (this.videoView.listeners != null) {
                this.videoView.listeners.clear();
            }
            videoView.release();
            this.videoView = null;
        }
    }


    @Override
    public final void onClick(View v) {
        // The close button and the countdown layout both open the retention dialog and differ only
        // in trigger code; host must be a RewardVideoActivityProxy. Cover and player taps forward
        // the same click.
        int viewId = v.getId();
        if (viewId == R.id.yhcad_reward_playing_close_btn) {
            ((RewardVideoActivityProxy)host).showRetentionDialog();
            if (this.rewardAd != null) {
                this.rewardAd.reportMaterialTrigger("5");
            }
        } else if (viewId == R.id.yhcad_reward_countdown_layout) {
            ((RewardVideoActivityProxy)host).showRetentionDialog();
            if (this.rewardAd != null) {
                this.rewardAd.reportMaterialTrigger("1");
            }
        } else if (viewId == R.id.yhcad_reward_video_background) {
            // rewardAd is not checked here because these two listeners are only set inside
            // bindData's rewardAd check.
            rewardAd.handleClick("1", "7", true, "1", v);
        } else if (viewId == R.id.yhcad_reward_video_player) {
            rewardAd.handleClick("1", "7", true, "1", v);
        }

    }

    @Override
    public final void onWindowFocusChanged(View view, boolean hasFocus) {
        // Only focus changes of the video view count. Losing focus pauses. Regaining it resumes
        // playback and the countdown once started, or starts first playback if an ad is set.
        if (view == this.videoView) {
            if (!hasFocus) {
                if (videoView != null) {
                    videoView.pause();
                }
            } else if (started) {
                if (videoView != null) {
                    videoView.play();
                }
                if (countDown != null) {
                    if (countDown.countDownTimer != null) { // 开始倒计时
                        countDown.countDownTimer.start();
                    }
                }
            } else if (this.rewardAd != null) {
                if (videoView != null) {
                    videoView.play();
                    started = true;
                }
            }

        }
    }

}
