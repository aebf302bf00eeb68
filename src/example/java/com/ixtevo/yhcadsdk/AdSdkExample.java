/*
 * Drives the ad SDK end to end inside Robolectric. run starts a local AdServer, points HttpConfig
 * at it and initialises YHCAdSdk. Then, for splash, feed, interstitial and reward video in turn,
 * it queues one AdResponse with answer, loads it through one shared YHCAdNative, takes the result
 * through got and awaitAd, and shows the ad in one plain Activity. Every callback line goes
 * through say into heard, where waitUntil predicates look for it. Time moves only inside idle, so
 * countdowns, timers and click follow-ups run there. At the end the requests the server recorded
 * are grouped and printed.
 */
package com.ixtevo.yhcadsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixtevo.yhcadsdk.sdk.api.YHCAdSdk;
import com.ixtevo.yhcadsdk.sdk.base.SdkConfig;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.AdSlot;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCFeedAd;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCInterstitialAd;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCRewardVideoAd;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCSplashAd;
import com.ixtevo.yhcadsdk.sdk.core.rewardvideo.RewardVideoAdActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import ad.sdk.internal.http.HttpConfig;
import adserver.AdServer;
import app.splash.view.SplashPage;
import ads.creative.proto.ActionType;
import ads.creative.proto.AdMaterial;
import ads.creative.proto.AdMaterialBuilder;
import ads.creative.proto.AdResponse;
import ads.creative.proto.ButtonInfo;
import ads.creative.proto.ClickThrough;
import ads.creative.proto.ImageInfo;
import ads.creative.proto.TemplateId;
import ads.creative.proto.VideoSettings;

/**
 * The ad SDK's one short example: inits the SDK against the local ad-server stand-in, loads and
 * shows each ad type (Robolectric is the host), clicks, bids, and prints each callback and what
 * reached the stand-in. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkExample {
    /**
     * Set at the start of run; material, answer and the final summary all read its baseUrl, so
     * none of them may run before AdServer.start.
     */
    private AdServer server;
    /**
     * Image URI used for every creative's image, icon and logo; it must be set before the first
     * call to material.
     */
    private String image;
    /** The last load's ad or error. */
    private final AtomicReference<Object> got = new AtomicReference<>();
    /** Every line printed so far. */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // HttpConfig's baseUrl is replaced before init, so every ad request, notice and event
        // upload the SDK makes goes to this server and shows up in server.requests().
        server = AdServer.start();
        HttpConfig.getInstance().baseUrl = server.baseUrl();
        image = AdTestSupport.imageUri();

        // init's boolean is printed, not asserted, so the run carries on into the loads whatever
        // it returns.
        boolean ok = YHCAdSdk.init(app, new SdkConfig.Builder().appId("example-app").appName("dxdtool").debug(true).build());
        say("init -> " + ok + ": appId=" + YHCAdSdk.getAppId() + " appName=" + YHCAdSdk.getAppName()
                + " sdkVersion=" + YHCAdSdk.getSDKVersion());
        // One YHCAdNative serves all four loads; each load's listener hands its result to loaded
        // or failed, which fill got.
        YHCAdNative adNative = YHCAdSdk.getLoadManager().createAdNative(app);
        // setup takes the bare Activity through create, start and resume; each ad is shown either
        // by replacing its content view or by launching from it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Splash: its view goes into the activity; the image loads, then the 5 s countdown ends the show.
        answer("splash-slot", material(TemplateId.SPLASH_IMAGE));
        adNative.loadSplashAd(slot("splash-slot"), new YHCAdNative.SplashAdListener() {
            public void onSplashLoadSuccess(YHCSplashAd ad) { loaded("splash", ad); }
            public void onSplashLoadFail(YHCAdError e) { failed("splash", e); }
        });
        // awaitAd returns whatever the listener stored; if the load failed, got held a YHCAdError
        // and this cast throws ClassCastException.
        activity.setContentView(((YHCSplashAd) awaitAd()).getSplashView(new YHCSplashAd.SplashAdInteractionListener() {
            public void onAdShow() { say("splash onAdShow"); }
            public void onAdClicked() { say("splash onAdClicked"); }
            public void onAdShowEnd() { say("splash onAdShowEnd"); }
            public void onAdShowError(YHCAdError e) { say("splash onAdShowError " + e.getCode()); }
            public void onSkippedAd() { say("splash onSkippedAd"); }
        }));
        // The clock is not moved until onAdShow is heard, so the countdown driven by idle starts
        // from a shown splash.
        AdTestSupport.waitUntil(() -> heard.contains("splash onAdShow"));
        // idle moves in 1 s steps, so with a SHOW_MILLIS of 5 000 this runs five 1 000 ms steps
        // and one 100 ms step, leaving room for the countdown's last tick and the show-end
        // callback it posts.
        idle(SplashPage.SHOW_MILLIS + 100);

        // Feed: its view goes into the activity; a click opens the landing page; then win and loss.
        answer("feed-slot", material(TemplateId.FEED_TXT_BELOW).setIcon(image).setAdLogo(image));
        adNative.loadFeedAd(slot("feed-slot"), new YHCAdNative.FeedAdListener() {
            // Only the first ad is kept; answer queued exactly one ad for this slot.
            public void onFeedLoadSuccess(List<YHCFeedAd> ads) { loaded("feed", ads.get(0)); }
            public void onFeedLoadFail(YHCAdError e) { failed("feed", e); }
        });
        YHCFeedAd feed = (YHCFeedAd) awaitAd();
        // The listener is set before the view is attached, so the onAdShow awaited below can be
        // heard.
        feed.setFeedInteractionListener(new YHCFeedAd.FeedAdInteractionListener() {
            public void onAdShow(View v) { say("feed onAdShow"); }
            public void onAdClicked(View v) { say("feed onAdClicked"); }
            public void onAdShowError(View v, YHCAdError e) { say("feed onAdShowError " + e.getCode()); }
            public void onAdClose(View v) { say("feed onAdClose"); }
        });
        View view = feed.getFeedAdView();
        activity.setContentView(view);
        AdTestSupport.waitUntil(() -> heard.contains("feed onAdShow"));
        // Clicks the root layout by its id, then lets the posted click work run before the started
        // Intent is read.
        view.findViewById(R.id.yhcad_feed_layout).performClick();
        idle(100);
        // landing is null if the click started nothing, and the next line then throws
        // NullPointerException.
        Intent landing = shadowOf(app).getNextStartedActivity();
        say("feed click opened " + landing.getComponent().getShortClassName() + " url=" + landing.getStringExtra("url"));
        // Win at 40 and loss at 90 are both sent for the same ad answered with ecpm 50; Map.of
        // gives an immutable map, so any attempt by the SDK to modify it would throw
        // UnsupportedOperationException.
        feed.win(40, Map.of("adn", 2));
        feed.loss(90, Map.of("adn", 2));
        say("feed win(40) and loss(90) sent");

        // Interstitial: a dialog over the activity, shown once its image has loaded; then closed.
        answer("inter-slot", material(TemplateId.INTER_IMAGE));
        adNative.loadInterstitialVideoAd(slot("inter-slot"), new YHCAdNative.InterstitialAdListener() {
            public void onInterstitialLoadSuccess(YHCInterstitialAd ad) { loaded("interstitial", ad); }
            public void onInterstitialLoadFail(YHCAdError e) { failed("interstitial", e); }
        });
        YHCInterstitialAd inter = (YHCInterstitialAd) awaitAd();
        inter.setInterstitialAdInteractionListener(new YHCInterstitialAd.InterstitialAdInteractionListener() {
            public void onAdShow() { say("interstitial onAdShow"); }
            public void onAdClicked() { say("interstitial onAdClicked"); }
            public void onAdShowError(YHCAdError e) { say("interstitial onAdShowError " + e.getCode()); }
            public void onAdClose() { say("interstitial onAdClose"); }
            public void onVideoComplete() { say("interstitial onVideoComplete"); }
        });
        // The close button is looked up on ShadowDialog's latest dialog, so no other dialog may
        // open between this show and that lookup.
        inter.showInterstitialAd(activity);
        AdTestSupport.waitUntil(() -> heard.contains("interstitial onAdShow"));
        ShadowDialog.getLatestDialog().findViewById(R.id.yhcad_inter_close).performClick();
        idle(100);

        // Reward video: showing starts RewardVideoAdActivity, which plays the 10 s video; reward at 5 s.
        String video = server.baseUrl() + "/reward.mp4";
        // ShadowMediaPlayer never fetches the URL, so the video's 10 000 ms duration and zero
        // preparation delay are registered for that data source; without this entry the shadow has
        // no info to play it from.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        answer("reward-slot", material(TemplateId.REWARD_FULL).setVideoUrl(video)
                .setVideoInfo(VideoSettings.newBuilder().setHasVoice(true).setRewardWait(5).build()));
        adNative.loadRewardVideoAd(slot("reward-slot"), new YHCAdNative.RewardVideoAdListener() {
            public void onRewardVideoLoadSuccess(YHCRewardVideoAd ad) { loaded("reward", ad); }
            public void onRewardVideoLoadFail(YHCAdError e) { failed("reward", e); }
        });
        YHCRewardVideoAd reward = (YHCRewardVideoAd) awaitAd();
        reward.setRewardAdInteractionListener(new YHCRewardVideoAd.RewardAdInteractionListener() {
            public void onAdShow() { say("reward onAdShow"); }
            public void onAdVideoClick() { say("reward onAdVideoClick"); }
            public void onAdClose() { say("reward onAdClose"); }
            public void onVideoError(YHCAdError e) { say("reward onVideoError " + e.getCode()); }
            public void onRewardArrived(boolean valid, int type) { say("reward onRewardArrived " + valid + " " + type); }
            public void onVideoComplete() { say("reward onVideoComplete"); }
        });
        // The page's hint animations run without end: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // Robolectric only records the started Intent, so it is read from the activity's shadow
        // and the page is built by hand from that same Intent.
        reward.showRewardVideoAd(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        say("reward show started " + next.getComponent().getShortClassName());
        // setup runs the page's create, start and resume with the extras the SDK put in the
        // Intent.
        ActivityController<RewardVideoAdActivity> page = Robolectric.buildActivity(RewardVideoAdActivity.class, next).setup();
        // 11 000 ms covers the 10 000 ms video plus one spare second, run as eleven 1 000 ms
        // steps, so both the reward timer and completion fall inside it.
        idle(11_000);
        // The back press and destroy run the page's own close path and teardown before the
        // choreographer is unpaused.
        page.get().onBackPressed();
        idle(100);
        page.destroy();
        ShadowChoreographer.setPaused(false);

        // What reached the stand-in, once nothing more arrives for a second: the ad requests, the
        // notices, and the names of the uploaded events.
        long[] last = {-1, 0};
        // Ends once the request count has stayed unchanged for more than 1 000 ms. last[0] holds
        // the count last seen, starting at -1 so the first poll always records, and last[1] the
        // time it last changed. E.g. polls seeing 12, 12 and then 14 restart the wait at 14; a
        // second later with no new request it ends.
        AdTestSupport.waitUntil(() -> {
            if (server.requests().size() != last[0]) {
                last[0] = server.requests().size();
                last[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - last[1] > 1_000;
        });
        List<String> events = new ArrayList<>();
        int uploads = 0;
        // Each request falls into one of three groups: ad requests print their slot and type,
        // bodies posted to UPLOAD_PATH are unpacked into event names, and all others print in
        // full.
        for (AdServer.Request request : server.requests()) {
            if (request.adRequest) {
                say("server got: ad request slot=" + request.adSlotId + " type=" + request.adType);
            } else if (HttpConfig.UPLOAD_PATH.equals(request.path)) {
                uploads++;
                // eventNames throws if a body is not gzip or not a JSON array, and that exception
                // ends run.
                events.addAll(eventNames(request.body));
            } else {
                say("server got: " + request);
            }
        }
        say("server got: " + uploads + " event uploads: " + events);
        server.stop();
    }

    /**
     * Builds the creative shared by all four ads: title, description, source, one image, a Go
     * button and a landing-page click to baseUrl/landing. Callers add template-specific fields
     * such as icon, logo or video to the returned builder before answer builds it.
     */
    private AdMaterialBuilder material(TemplateId template) {
        return AdMaterial.newBuilder().setTemplateId(template).setTitle("Title").setDesc("Desc").setAdSource("SRC")
                .addImgInfo(ImageInfo.newBuilder().setImageUrl(image).build())
                .setBtn(ButtonInfo.newBuilder().setText("Go").build())
                .setActionType(ActionType.AT_LANDING_PAGE)
                .setClickThrough(ClickThrough.newBuilder().setUrl(server.baseUrl() + "/landing").build());
    }

    /** The next ad request is answered with this ad: show URL /show, win and loss URLs with the price. */
    private void answer(String slot, AdMaterialBuilder adm) {
        // Every ad gets id slot plus "-1", ecpm 50 and a 600 s expiry; the __FF_PRICE__ token is
        // written into the win and loss URLs as it stands.
        String base = server.baseUrl();
        server.answerAds(AdResponse.newBuilder().setAdSlotId(slot).setAdId(slot + "-1").setEcpm(50)
                .setExpireSeconds(600).addShowUrl(base + "/show?slot=" + slot)
                .setWinUrl(base + "/win?p=__FF_PRICE__").setLossUrl(base + "/loss?p=__FF_PRICE__")
                .setAdm(adm.build()).build());
    }

    /**
     * Only the slot id is set; the price floor keeps the builder's value, which AdLoader always
     * writes as field 4.
     */
    private static AdSlot slot(String id) {
        return new AdSlot.Builder().setAdSlotId(id).build();
    }

    /**
     * Prints before storing, so by the time awaitAd returns the ad its load line is already in
     * heard.
     */
    private void loaded(String type, Object ad) {
        say(type + " loaded: " + ad.getClass().getSimpleName());
        got.set(ad);
    }

    /**
     * The error itself becomes the result, so awaitAd returns it and the caller's cast to the ad
     * type fails.
     */
    private void failed(String type, YHCAdError e) {
        say(type + " load failed: " + e.getCode() + " " + e.getMsg());
        got.set(e);
    }

    /** Waits for the load's answer (it arrives on the main looper) and takes it. */
    private Object awaitAd() {
        // getAndSet(null) takes and clears in one step, so the next awaitAd waits for the next
        // load instead of returning this result again.
        AdTestSupport.waitUntil(() -> got.get() != null);
        return got.getAndSet(null);
    }

    /**
     * waitUntil predicates match exact strings in heard such as "feed onAdShow", so changing a
     * printed message's text also breaks the wait that looks for it.
     */
    private void say(String line) {
        heard.add(line);
        System.out.println(line);
    }

    /** Moves the clock a second at a time, so the tasks each tick posts run within the span. */
    private static void idle(long millis) {
        // E.g. 2 500 ms runs as steps of 1 000, 1 000 and 500; millis is the parameter counting
        // down, and zero or negative runs no step.
        for (long step; millis > 0; millis -= step) {
            step = Math.min(millis, 1_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
    }

    /** An upload is a gzipped JSON array of {name, data, time}. */
    private static List<String> eventNames(byte[] body) throws Exception {
        List<String> names = new ArrayList<>();
        // try-with-resources closes the gzip stream; a body that is not gzip throws an IOException
        // out of run.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
            JSONArray batch = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < batch.length(); i++) {
                // optString gives an empty string for an entry without a name, so such events are
                // listed as empty names.
                names.add(batch.getJSONObject(i).optString("name"));
            }
        }
        return names;
    }
}
