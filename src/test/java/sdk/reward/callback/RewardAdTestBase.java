package sdk.reward.callback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.ixtevo.yhcadsdk.AdTestSupport;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.AdSlot;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCRewardVideoAd;
import com.ixtevo.yhcadsdk.sdk.core.rewardvideo.RewardVideoAdActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import ad.sdk.internal.lifecycle.ActivityTracker;
import adsdk.internal.core.player.VideoPlayer;
import ads.creative.proto.ActionType;
import ads.creative.proto.AdConfig;
import ads.creative.proto.AdMaterial;
import ads.creative.proto.AdResponse;
import ads.creative.proto.AndroidApp;
import ads.creative.proto.ButtonInfo;
import ads.creative.proto.ClickThrough;
import ads.creative.proto.VideoSettings;

/** Shared set-up of the reward tests: an ad from the stand-in, its listener log and the shown page. */
abstract class RewardAdTestBase {
    /**
     * Shared by every listener that listener() makes, with one entry per callback in call order,
     * such as "show", "reward true 0" or "error 20004"; tests compare whole lists, so an extra or
     * reordered callback fails them.
     */
    final List<String> log = new ArrayList<>();

    /**
     * Frames come only as the test moves the clock: the shake arrow's endless animation would
     * otherwise keep the looper's idle() from returning. The activity tracker registers once per
     * process, but Robolectric makes a new Application for each test: it is pointed at this one.
     */
    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }

    /** A 10 s video whose reward arrives after 5 s. */
    static AdResponse ad(String video, ActionType action, AdConfig config, String deepLink, int expireSeconds)
            throws IOException {
        String base = AdTestSupport.server().baseUrl();
        return AdResponse.newBuilder().setAdSlotId("reward-slot").setAdId("r1").setExpireSeconds(expireSeconds)
                .setAdm(AdMaterial.newBuilder().setTitle("Title").setDesc("Desc").setActionType(action)
                        .setAdConfig(config).setVideoUrl(video)
                        .setVideoInfo(VideoSettings.newBuilder().setHasVoice(true).setRewardWait(5).build())
                        .setBtn(ButtonInfo.newBuilder().setText("Go").build())
                        .setAndroidApp(AndroidApp.newBuilder().setPrivacyLink(base + "/privacy")
                                .setPermissionLink(base + "/permission").setAppIntroduction("line1\nline2").build())
                        .setClickThrough(ClickThrough.newBuilder().setUrl(base + "/lp").setLpOpenUrl(deepLink).build())
                        .build())
                .build();
    }

    static String video(String name) throws IOException {
        String url = AdTestSupport.server().baseUrl() + "/" + name + ".mp4";
        // Registers the URL as 10 000 ms long with no preparation delay, so playback moves only
        // with the clock that idle() moves.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        return url;
    }

    YHCRewardVideoAd.RewardAdInteractionListener listener() {
        return new YHCRewardVideoAd.RewardAdInteractionListener() {
            public void onAdShow() { log.add("show"); }
            public void onAdVideoClick() { log.add("click"); }
            public void onAdClose() { log.add("close"); }
            public void onVideoError(YHCAdError e) { log.add("error " + e.getCode()); }
            public void onRewardArrived(boolean valid, int type) { log.add("reward " + valid + " " + type); }
            public void onVideoComplete() { log.add("complete"); }
        };
    }

    /** Loads the ad through the SDK's public calls, as the app does. */
    YHCRewardVideoAd load(AdResponse response) throws IOException {
        AdTestSupport.server().answerAds(response);
        YHCAdNative adNative = AdTestSupport.initSdk(false);
        AtomicReference<Object> got = new AtomicReference<>();
        adNative.loadRewardVideoAd(new AdSlot.Builder().setAdSlotId("reward-slot").build(),
                new YHCAdNative.RewardVideoAdListener() {
                    public void onRewardVideoLoadSuccess(YHCRewardVideoAd ad) { got.set(ad); }
                    public void onRewardVideoLoadFail(YHCAdError err) { got.set(err); }
                });
        // Both callbacks set got, so the wait also ends on a failed load; the error then sits in
        // got, and the cast below fails the test.
        AdTestSupport.waitUntil(() -> got.get() != null);
        YHCRewardVideoAd ad = (YHCRewardVideoAd) got.get();
        ad.setRewardAdInteractionListener(listener());
        return ad;
    }

    /** Shows the ad from a host activity and builds the page its Intent names. */
    ActivityController<RewardVideoAdActivity> show(AdResponse response) throws IOException {
        YHCRewardVideoAd ad = load(response);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ad.showRewardVideoAd(host);
        // Showing only asks the host to start an Intent; Robolectric records the Intent instead of
        // launching it, so the page is built from it by hand.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RewardVideoAdActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<RewardVideoAdActivity> page = Robolectric.buildActivity(RewardVideoAdActivity.class, next).setup();
        // Lets the page's start-up tasks run; callers expect the player to be started and "show"
        // to be logged by this point.
        idle(100);
        return page;
    }

    /** Moves the clock a second at a time, so tasks that a timer's tick posts run within the span. */
    static void idle(long millis) {
        // For example, idle(2_500) runs steps of 1 000, 1 000 and 500 ms; no step is longer than 1
        // s.
        for (long step; millis > 0; millis -= step) {
            step = Math.min(millis, 1_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
    }

    static MediaPlayer player(Activity page) {
        // Reads the MediaPlayer held by the page's video view, so that the tests can check its
        // shadow's state and volume.
        return ((VideoPlayer) page.findViewById(R.id.yhcad_reward_video_player)).mediaPlayer;
    }

}
