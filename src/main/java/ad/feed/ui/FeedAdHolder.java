/*
 * Feed ad holder for video creatives: findViews builds a looping VideoView and registers for its
 * state callbacks, and bindData wires the ad, the controller overlay and the play URL into it. The
 * lifecycle and FeedPlugin callbacks then drive playback and reporting. The holder joins the ad's
 * plugin list in bindData and leaves it, together with the player listener, in onDestroy. When the
 * ad or the video view is missing, bindData hands off to the ad's own show call instead.
 */
package ad.feed.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.core.template.video.player.VideoView;
import com.ixtevo.yhcadsdk.sdk.core.template.widget.YHCFrameLayout;

import java.util.ArrayList;

import ad.util.AdUtils;
import ad.wrapper.AdDispatcher;
import ads.creative.proto.AdConfig;
import ads.creative.proto.AdType;
import ads.creative.proto.AutoPlay;
import app.feed.callback.FeedAd;
import app.feed.callback.FeedPlugin;
import app.feed.callback.ShowAdRunnable;
import app.feed.video.FeedVideoView;
import ad.sdk.internal.lifecycle.ActivityTracker;
import app.monitor.AdEventReporter;
import adsdk.internal.core.player.PlayerStateListener;
import adsdk.internal.core.player.RenderViewFactory;
import adsdk.internal.core.player.VideoPlayer;
import app.util.UrlBuilder;
import app.webview.AppContextHolder;
import app.webview.NetworkUtils;

public final class FeedAdHolder extends BaseFeedHolder implements PlayerStateListener, FeedPlugin, View.OnClickListener {
    public YHCFrameLayout container;
    /**
     * Last state delivered by the player; onPause skips its video-event report when this is 5.
     */
    public int playState;
    public FeedVideoView videoController;
    public VideoView videoView;
    /**
     * Play URL after UrlBuilder.build with the "feed" tag; when it is null or empty, setUrl is
     * never called.
     */
    public String videoUrl;

    @Override
    public final void onPlayerStateChanged(int state) {
        // Every state is kept for onPause, but only state 3 while the app is not in the foreground
        // pauses the player.
        this.playState = state;
        if (state != 3 || ActivityTracker.getInstance().foreground) {
            return;
        }
        VideoPlayer videoPlayer = this.videoView;
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public final void bindData() {
        super.bindData();
        // findViews must have run first, since it creates videoView; a null view sends the ad
        // straight to feedAd.show below.
        if (this.feedAd != null && this.videoView != null) {
            // Created lazily so the first bound holder has a list to join; onDestroy removes this
            // entry again.
            if (this.feedAd.plugins == null) {
                this.feedAd.plugins = new ArrayList<>();
            }
            this.feedAd.plugins.add(this);
            AdConfig adConfig = AdUtils.getAdConfig(this.feedAd.adData);
            // The video gets a click listener only when the ad has no slide config or also has a
            // click config; a slide-only ad, for example, gets none.
            if (!adConfig.hasSlideConf() || adConfig.hasClickConf()) {
                this.videoView.setOnClickListener(this);
            }
            Context context = this.rootView.getContext();
            FeedAd feedAd = this.feedAd;
            FeedVideoView feedVideoView = new FeedVideoView(context, this, feedAd);
            this.videoController = feedVideoView;
            // Cover loading and the voice checkbox both read the controller's ad, so both steps
            // are skipped when it is absent.
            if (feedVideoView.adController != null) {
                feedVideoView.voiceCheckBox.setChecked(feedVideoView.adController.hasVoice());
                String coverUrl = AdUtils.getCoverUrl(feedVideoView.adController.adData);
                if (!TextUtils.isEmpty(coverUrl)) {
                    // The same placeholder drawable stands in while loading and on error, and
                    // DiskCacheStrategy.ALL caches both source and transformed images on disk.
                    Glide.with(AppContextHolder.getContext()).asDrawable().load(coverUrl).placeholder(R.drawable.yhcad_def_img_16x9).error(R.drawable.yhcad_def_img_16x9).diskCacheStrategy(DiskCacheStrategy.ALL).into(feedVideoView.coverImage);
                }
            }
            this.videoView.setVideoController(this.videoController);
            this.container.addView(this.videoView);
            String playUrl = AdUtils.getVideoUrl(this.feedAd.adData);
            this.videoUrl = UrlBuilder.build(playUrl, "feed");
            this.videoView.setMute(!this.feedAd.hasVoice());
            // With an empty URL the view stays in the container, but nothing is set to play and no
            // show event is reported.
            if (!TextUtils.isEmpty(this.videoUrl)) {
                this.videoView.setUrl(this.videoUrl);
                FeedAd shownAd = this.feedAd;
                View view = this.rootView;
                AdEventReporter.reportAdLoadedOrShow(shownAd.adData, AdType.FEED);
                if (shownAd.listener != null) {
                    AdDispatcher.getInstance().post(new ShowAdRunnable(shownAd, view));
                }
                return;
            }
            return;
        }
        this.feedAd.show(this.rootView);
    }

    @Override
    public final void findViews() {
        this.container = this.rootView.findViewById(R.id.yhcad_feed_container);
        VideoView videoView = new VideoView(this.rootView.getContext());
        this.videoView = videoView;
        videoView.setPlayerBackgroundColor(Color.BLACK);
        this.videoView.setScreenScaleType(3);
        this.videoView.setRenderViewFactory(new RenderViewFactory());
        this.videoView.setLooping(true);
        VideoPlayer videoPlayer = this.videoView;
        // State callbacks feed playState and the background pause; onDestroy removes this
        // listener.
        if (videoPlayer.listeners == null) {
            videoPlayer.listeners = new ArrayList<>();
        }
        videoPlayer.listeners.add(this);
    }

    @Override
    public final void onPause() {
        FeedAd feedAd = this.feedAd;
        if (feedAd != null && this.playState != 5) {
            feedAd.reportVideoEvent(1);
        }
        VideoPlayer videoPlayer = this.videoView;
        if (videoPlayer != null) {
            // Leaving the screen stops the player entirely; onResume below only pauses it and
            // never calls play.
            videoPlayer.stop();
        }
    }

    @Override
    public final void onResume() {
        VideoPlayer videoPlayer = this.videoView;
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public final void onDestroy() {
        ArrayList<PlayerStateListener> listeners;
        VideoPlayer videoPlayer = this.videoView;
        // Either the player or its listener list may be absent, so removal is guarded on both.
        if (!(videoPlayer == null || (listeners = videoPlayer.listeners) == null)) {
            listeners.remove(this);
        }
        FeedAd feedAd = this.feedAd;
        if (feedAd != null) {
            ArrayList<FeedPlugin> plugins = feedAd.plugins;
            if (plugins != null) {
                plugins.remove(this);
            }
        }
    }

    @Override
    public final void onAdShown() {
        // Exposure is reported before any autoplay decision, so it is sent even when the video
        // does not start.
        reportExposure();
        FeedAd feedAd = this.feedAd;
        if (feedAd != null) {
            AutoPlay autoPlayType = feedAd.getAutoPlayType();
            // AP_NETWORK plays on any connection, AP_WIFI only when NetworkUtils sees Wi-Fi; any
            // other mode leaves playback untouched here.
            if (autoPlayType == AutoPlay.AP_NETWORK) {
                VideoPlayer videoPlayer = this.videoView;
                if (videoPlayer != null) {
                    videoPlayer.play();
                    // Tells the overlay that playback was started automatically, after play() has
                    // been issued.
                    this.videoController.setAutoPlay(true);
                }
            } else if (autoPlayType == AutoPlay.AP_WIFI && NetworkUtils.isWifi(this.rootView.getContext())) {
                VideoPlayer videoPlayer = this.videoView;
                if (videoPlayer != null) {
                    videoPlayer.play();
                    this.videoController.setAutoPlay(true);
                }
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only clicks on the video view itself reach handleClick; the listener is attached only in
        // bindData.
        if (view.getId() == this.videoView.getId()) {
            this.feedAd.handleClick("1", "7", true, "1", view);
        }
    }
}
