/*
 * Drives splash ads from load to display under Robolectric. Each test builds an AdMaterial with
 * material() and has the local AdServer answer with it. load() fetches it through
 * YHCAdNative.loadSplashAd, and show() puts the view from getSplashView into one activity and
 * waits for the first interaction callback. Every callback is appended as a word to the shared
 * events list, so assertions compare the exact order of show, click, end, skip and error codes.
 * Time moves only through idle and idleFor on the main looper, which is how countdowns, animations
 * and posted tasks are stepped.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static com.ixtevo.yhcadsdk.AdTestSupport.LANDING;
import static com.ixtevo.yhcadsdk.AdTestSupport.assertLandingPageOpened;
import static com.ixtevo.yhcadsdk.AdTestSupport.idle;
import static com.ixtevo.yhcadsdk.AdTestSupport.idleFor;
import static com.ixtevo.yhcadsdk.AdTestSupport.swipe;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtevo.yhcadsdk.AdTestSupport;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.AdSlot;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCSplashAd;
import com.ixtevo.yhcadsdk.sdk.base.api.proxy.app.AdWebViewActivity;
import com.ixtevo.yhcadsdk.sdk.core.template.video.player.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.internal.lifecycle.ActivityTracker;
import adserver.AdServer;
import ads.creative.proto.ActionType;
import ads.creative.proto.AdConfig;
import ads.creative.proto.AdMaterial;
import ads.creative.proto.AdMaterialBuilder;
import ads.creative.proto.AdResponse;
import ads.creative.proto.AndroidApp;
import ads.creative.proto.ButtonInfo;
import ads.creative.proto.ClickThrough;
import ads.creative.proto.ImageInfo;
import ads.creative.proto.ShakeConf;
import ads.creative.proto.ShakeType;
import ads.creative.proto.SlideConf;
import ads.creative.proto.SlideDirection;
import app.splash.view.ShakeAdView;
import app.splash.view.SplashPage;
import app.splash.view.SplashSlideView;
import app.splash.view.SplashVideoView;

/**
 * Splash ads loaded from the ad-server stand-in, their views from getSplashView put into an
 * activity: show, countdown, skip, clicks and gestures, the app-info row and the show errors.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashShowTest {
    /**
     * Nothing has to serve this address: the video tests give ShadowMediaPlayer media info for
     * this data source before the ad is loaded.
     */
    static final String VIDEO = "http://127.0.0.1:1/splash.mp4";
    /**
     * Filled only by listener; tests that show more than one ad clear it in between.
     */
    final List<String> events = new ArrayList<>();
    Activity activity;
    /**
     * Read by material() when the builder is made, so a test that assigns a broken URI here must
     * do so before calling material().
     */
    String image;
    AdServer server;
    /**
     * Only needs to give distinct ids; after load it holds the number of the last ad, which the
     * countdown test uses to rebuild that ad's id.
     */
    static int adCount;

    @Before
    public void setUp() throws Exception {
        image = AdTestSupport.imageUri();
        server = AdTestSupport.server();
        // setup() takes the activity through create, start and resume, so the splash view gets a
        // live window to attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric gives each test a new Application, while the tracker registers with the
        // first one only: the app is in the foreground, as it is with a started activity.
        ActivityTracker.getInstance().foreground = true;
        // Makes this activity the tracker's current one, which showErrorsUseTheSplashErrors reads
        // and later removes.
        ActivityTracker.getInstance().onActivityResumed(activity);
    }

    /**
     * An image ad whose action opens LANDING. Callers chain further setters on the returned
     * builder (video, AdConfig, ClickThrough) before load() builds it.
     */
    AdMaterialBuilder material() {
        return AdMaterial.newBuilder().setTitle("Title").setAdSource("SRC")
                .addImgInfo(ImageInfo.newBuilder().setImageUrl(image).build())
                .setBtn(ButtonInfo.newBuilder().setText("Go").build())
                .setActionType(ActionType.AT_LANDING_PAGE)
                .setClickThrough(ClickThrough.newBuilder().setUrl(LANDING).build());
    }

    /** Loads the material through the SDK's public load call; show URL: /show?ad=ID. */
    YHCSplashAd load(AdMaterialBuilder adm) throws Exception {
        // Init runs on every load because the SDK state may or may not survive from an earlier
        // test; initSdk asserts that init succeeds either way.
        YHCAdNative adNative = AdTestSupport.initSdk(false);
        // Pre-increment, so the first ad is splash-1 and adCount already names this ad afterwards.
        String adId = "splash-" + (++adCount);
        // Each answer carries its own show URL with the ad id in the query, so the server's
        // notices tell which ad was shown. The 600 s expiry is what the 601 000 ms wait in
        // showErrorsUseTheSplashErrors passes.
        server.answerAds(AdResponse.newBuilder().setAdSlotId("splash-slot").setAdId(adId)
                .setExpireSeconds(600).addShowUrl(server.baseUrl() + "/show?ad=" + adId)
                .setAdm(adm.build()).build());
        // Holds either the ad or the Integer error code, so a failed load shows its code in the
        // assertion message below.
        List<Object> loaded = new ArrayList<>();
        adNative.loadSplashAd(new AdSlot.Builder().setAdSlotId("splash-slot").build(), new YHCAdNative.SplashAdListener() {
            public void onSplashLoadSuccess(YHCSplashAd ad) { loaded.add(ad); }
            public void onSplashLoadFail(YHCAdError error) { loaded.add(error.getCode()); }
        });
        // The answer comes back on network threads and the listener runs on the main looper, so
        // waitUntil must keep pumping it.
        AdTestSupport.waitUntil(() -> !loaded.isEmpty());
        assertTrue(loaded.toString(), loaded.get(0) instanceof YHCSplashAd);
        return (YHCSplashAd) loaded.get(0);
    }

    /**
     * One shared listener, so every ad a test shows writes into the same events list.
     */
    final YHCSplashAd.SplashAdInteractionListener listener = new YHCSplashAd.SplashAdInteractionListener() {
        public void onAdShow() { events.add("show"); }
        public void onAdClicked() { events.add("click"); }
        public void onAdShowEnd() { events.add("end"); }
        public void onAdShowError(YHCAdError e) { events.add("error" + e.getCode()); }
        public void onSkippedAd() { events.add("skip"); }
    };

    /** Puts the ad's view into the activity and waits for the first callback. */
    View show(YHCSplashAd ad) {
        // getSplashView may return null after reporting an error; the events are used as the
        // message so that error is visible when the assertion fails.
        View view = ad.getSplashView(listener);
        assertNotNull(events.toString(), view);
        activity.setContentView(view);
        // Any first callback ends the wait, an error included, so
        // imageThatCannotLoadOrIsMissingIsAShowError can also go through show().
        AdTestSupport.waitUntil(() -> !events.isEmpty());
        return view;
    }

    /**
     * Each call takes the started intent off the queue, so the next call sees the one after it.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void imageSplashShowsOnceAndItsCountdownEndsTheShow() throws Exception {
        View view = show(load(material()));
        assertEquals(List.of("show"), events);
        String adId = "splash-" + adCount;
        // The show notice reaches the server asynchronously; a query of exactly ad=splash-N proves
        // this ad's own show URL was hit.
        AdTestSupport.waitUntil(() -> server.notices().stream().anyMatch(r -> ("ad=" + adId).equals(r.query)));
        assertEquals("SRC", ((TextView) view.findViewById(R.id.yhcad_splash_seat_text)).getText().toString());
        assertEquals("Go", ((TextView) view.findViewById(R.id.yhcad_action_native_none_text)).getText().toString());
        // 100 ms before SHOW_MILLIS nothing has ended. 200 ms later the clock is 100 ms past it,
        // and the countdown has fired end once and hidden its view.
        idleFor(SplashPage.SHOW_MILLIS - 100);
        assertEquals(List.of("show"), events);
        idleFor(200);
        assertEquals(List.of("show", "end"), events);
        assertEquals(View.GONE, view.findViewById(R.id.yhcad_countdown).getVisibility());
    }

    @Test
    public void videoSplashPlaysMutedUntilTheVoiceIsOnAndSkipEndsItWithoutShowEnd() throws Exception {
        // MediaInfo(10_000, 0) gives a 10 s duration and no preparation delay, so the player can
        // start playing while show() is still waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        View view = show(load(material().setVideoUrl(VIDEO).setCoverUrl(image)));
        assertEquals(List.of("show"), events);
        VideoView video = view.findViewById(R.id.yhcad_splash_video_player);
        assertEquals(3, video.getCurrentPlayState());
        assertTrue(video.mute);
        ((CheckBox) view.findViewById(R.id.yhcad_splash_voice_selector)).performClick();
        assertFalse(video.mute);
        // Skip reports skip but not end, and the wait past SHOW_MILLIS below shows the countdown
        // no longer ends the show.
        view.findViewById(R.id.yhcad_splash_skip_right_view).performClick();
        idle();
        assertEquals(List.of("show", "skip"), events);
        idleFor(SplashPage.SHOW_MILLIS + 1000);
        assertEquals(List.of("show", "skip"), events);
    }

    @Test
    public void actionBarClickOpensTheLandingPageOrTheDeepLink() throws Exception {
        View view = show(load(material()));
        view.findViewById(R.id.yhcad_splash_action_native_none).performClick();
        idle();
        assertEquals(List.of("show", "click"), events);
        // Checks the started intent, then builds AdWebViewActivity from it to prove the page's
        // WebView really loads LANDING.
        Intent page = assertLandingPageOpened();
        AdWebViewActivity web = Robolectric.buildActivity(AdWebViewActivity.class, page).setup().get();
        idle();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(R.id.yhcad_web_layout)).getChildAt(0);
        assertEquals(LANDING, shadowOf(webView).getLastLoadedUrl());

        // A deep link the device can open goes first; one it cannot falls back to the landing page.
        events.clear();
        Intent deep = new Intent(Intent.ACTION_VIEW, Uri.parse("splashapp://open"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.target";
        info.activityInfo.name = "Target";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(deep, info);
        view = show(load(material().setClickThrough(ClickThrough.newBuilder().setUrl(LANDING).setLpOpenUrl("splashapp://open").build())));
        view.findViewById(R.id.yhcad_splash_action_native_none).performClick();
        idle();
        assertEquals(Uri.parse("splashapp://open"), nextStarted().getData());
        view = show(load(material().setClickThrough(ClickThrough.newBuilder().setUrl(LANDING).setLpOpenUrl("nowhere://open").build())));
        view.findViewById(R.id.yhcad_splash_action_native_none).performClick();
        idle();
        assertLandingPageOpened();
        // events was cleared before the two deep-link ads, so this covers only their shows and
        // clicks.
        assertEquals(List.of("show", "click", "show", "click"), events);
    }

    @Test
    public void slideSplashClicksOnASwipePastItsLength() throws Exception {
        // Slide up, with a threshold length of 150.
        View view = show(load(material().setAdConfig(AdConfig.newBuilder().setSlideConf(SlideConf.newBuilder()
                .setDirect(SlideDirection.SLIDE_UP).setSlideLength(150).build()).build())));
        // The action pill shows a word.
        assertTrue(((TextView) view.findViewById(R.id.yhcad_action_native_text)).length() > 0);
        // 400 to 300 covers 100 px, short of 150, so nothing fires. 400 to 200 covers 200 px, past
        // it, so the swipe counts as a click and opens the landing page.
        swipe(view, 400, 300);
        assertEquals(List.of("show"), events);
        swipe(view, 400, 200);
        assertEquals(List.of("show", "click"), events);
        assertLandingPageOpened();
    }

    @Test
    public void holdersDestroyedWithoutAdDataStillReleaseTheirViews() {
        // Only the video holder is bound to an inflated layout, and none gets ad data. onDestroy
        // must still release the player, and must not throw on the unbound slide and shake
        // holders.
        SplashVideoView video = new SplashVideoView();
        video.bindView(LayoutInflater.from(activity).inflate(R.layout.yhcad_s_layout, null));
        video.onDestroy();
        assertNull("player released", video.videoPlayer);
        new SplashSlideView().onDestroy();
        new ShakeAdView().onDestroy();
    }

    @Test
    public void shakeSplashClicksOnAShakeAndLetsGoOfTheSensorAtItsLimit() throws Exception {
        // The shadow has no sensors by default; adding an accelerometer gives the shake view
        // something to register on.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        shadow.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The hint animates without end: frames run only as the clock is moved. A video splash
        // shows without waiting for a frame, as an image does for its layout.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        ShadowChoreographer.setPaused(true);
        try {
            // ST_SHAKE with max jump 1: one detected shake clicks, and the view then unregisters
            // from the sensor, as the last assertion checks.
            show(load(material().setVideoUrl(VIDEO).setAdConfig(AdConfig.newBuilder().setShakeConf(
                    ShakeConf.newBuilder().setType(ShakeType.ST_SHAKE).setMaxJump(1).build()).build())));
            // The detector ignores shakes in the first second of uptime.
            idleFor(1000);
            // Exactly one listener: the shake view has registered with the accelerometer.
            assertEquals(1, shadow.getListeners().size());
            // A single reading of 20 on the x axis is delivered straight to the registered
            // listeners and is enough to count as a shake here.
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[]{20f, 0f, 0f}).build());
            // Posted tasks wait for the next frame's layout pass.
            idleFor(100);
            assertEquals(List.of("show", "click"), events);
            assertLandingPageOpened();
            assertTrue(shadow.getListeners().isEmpty());
        } finally {
            // Unpausing in finally keeps a failed assertion from leaving the choreographer frozen
            // for later tests.
            ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void downloadAdsAppInfoRowFailsOnItsHiddenColour() throws Exception {
        // The row's colours are hidden strings (blank literals), so Color.parseColor fails.
        YHCSplashAd ad = load(material().setActionType(ActionType.AT_DOWNLOAD)
                .setAndroidApp(AndroidApp.newBuilder().setAppName("App").setDeveloper("Dev").build()));
        assertThrows(StringIndexOutOfBoundsException.class, () -> ad.getSplashView(listener));
    }

    @Test
    public void imageThatCannotLoadOrIsMissingIsAShowError() throws Exception {
        // Port 1 on localhost is unreachable, so the image load fails after the view is returned
        // and reports 20003.
        image = "http://127.0.0.1:1/unreachable.png";
        show(load(material()));
        assertEquals(List.of("error20003"), events);
        events.clear();
        // An empty image URL is reported as 20007 instead.
        image = "";
        show(load(material()));
        assertEquals(List.of("error20007"), events);
    }

    @Test
    public void showErrorsUseTheSplashErrors() throws Exception {
        YHCSplashAd ad = load(material());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connectivity.getActiveNetworkInfo();
        // With no active network, getSplashView returns no view. The error is posted, so idle() is
        // needed before it appears in events. The saved network is put back so the next calls get
        // past this check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(ad.getSplashView(listener));
        idle();
        shadowOf(connectivity).setActiveNetworkInfo(active);
        assertEquals(List.of("error20000"), events);

        // 601 000 ms is one second past the 600 s expiry set in load, so the same ad now fails
        // with 20009.
        idleFor(601_000);
        assertNull(ad.getSplashView(listener));
        idle();
        assertEquals(List.of("error20000", "error20009"), events);

        // destroy drops the context, so the next view needs a current activity; the last one is
        // gone, as Android reports it.
        ad.destroy();
        // The tracker's current activity is setUp's activity unless something changed it, and it
        // is resumed again at the end so the tracker is left as it was found.
        Activity current = ActivityTracker.getInstance().getCurrentActivity();
        if (current != null) {
            ActivityTracker.getInstance().onActivityDestroyed(current);
        }
        // With neither the destroyed ad's context nor a current activity, the view fails with
        // 20006.
        assertNull(ad.getSplashView(listener));
        idle();
        assertEquals(List.of("error20000", "error20009", "error20006"), events);
        if (current != null) {
            ActivityTracker.getInstance().onActivityResumed(current);
        }
    }
}
