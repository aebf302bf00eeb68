/*
 * Each test goes through load(). It answers the server with the given material, waits for the
 * public load, builds a host activity and attaches listener, which appends show, click, error plus
 * code, close and complete to events. Tests then show the ad, move the main looper with idle and
 * idleFor, and compare events in order, often as the whole list. debug and adId are read inside
 * load, so a test sets them before calling it. The tracker's foreground flag and the Choreographer
 * pause are put back in finally blocks.
 */
package ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixtevo.yhcadsdk.AdTestSupport.LANDING;
import static com.ixtevo.yhcadsdk.AdTestSupport.assertLandingPageOpened;
import static com.ixtevo.yhcadsdk.AdTestSupport.idle;
import static com.ixtevo.yhcadsdk.AdTestSupport.idleFor;
import static com.ixtevo.yhcadsdk.AdTestSupport.swipe;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.ixtevo.yhcadsdk.AdTestSupport;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.api.SdkReportingTest;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.AdSlot;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCInterstitialAd;
import com.ixtevo.yhcadsdk.sdk.base.api.proxy.app.AdWebViewActivity;
import com.ixtevo.yhcadsdk.sdk.core.template.video.player.VideoView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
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
import ads.creative.proto.AutoPlay;
import ads.creative.proto.ButtonInfo;
import ads.creative.proto.ClickThrough;
import ads.creative.proto.ImageInfo;
import ads.creative.proto.RotateDegree;
import ads.creative.proto.RotateDirection;
import ads.creative.proto.SlideConf;
import ads.creative.proto.SlideDirection;
import ads.creative.proto.ShakeConf;
import ads.creative.proto.ShakeType;
import ads.creative.proto.TemplateId;
import ads.creative.proto.VideoSettings;
import ads.interstitial.callback.InterstitialAdPresenter;
import ads.interstitial.view.InterstitialAdView;
import ads.interstitial.view.SlideAdView;
import ads.interstitial.view.VideoLoadError;

/** Shows interstitials loaded from the ad-server stand-in in a dialog over an activity. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialShowTest {
    /**
     * An ordered log compared as a whole, so an extra or reordered callback fails the test.
     */
    final List<String> events = new ArrayList<>();
    ActivityController<Activity> host;
    Activity activity;
    /**
     * Passed to initSdk by load; true turns on event upload, which the reporting test needs for
     * its second ad.
     */
    boolean debug;
    /**
     * Used both as the ad id and in the show URL's ad= parameter, so a test can pick its own show
     * notice out of the server log.
     */
    String adId = "ad-1";

    static AdMaterialBuilder material(TemplateId template) {
        // Every material opens LANDING on a click; the image test finds that URL loaded in the
        // landing page's WebView.
        return AdMaterial.newBuilder().setTemplateId(template).setTitle("Title").setDesc("Desc")
                .setActionType(ActionType.AT_LANDING_PAGE)
                .setClickThrough(ClickThrough.newBuilder().setUrl(LANDING).build());
    }

    /** Loads the material through the SDK's public load call and sets a recording listener. */
    YHCInterstitialAd load(AdMaterialBuilder adm) throws Exception {
        YHCAdNative adNative = AdTestSupport.initSdk(debug);
        AdServer server = AdTestSupport.server();
        // A 600 s life keeps the ad valid until the show-error test moves the clock past it. The
        // show URL carries __FF_TAG__, which the reporting test sees replaced by 1.
        server.answerAds(AdResponse.newBuilder().setAdSlotId("inter-slot").setAdId(adId).setExpireSeconds(600)
                .addShowUrl(server.baseUrl() + "/show?ad=" + adId + "&ff=__FF_TAG__").setAdm(adm.build()).build());
        // A one-element array, so the anonymous load listener can hand back the ad.
        YHCInterstitialAd[] loaded = new YHCInterstitialAd[1];
        adNative.loadInterstitialVideoAd(new AdSlot.Builder().setAdSlotId("inter-slot").build(),
                new YHCAdNative.InterstitialAdListener() {
                    public void onInterstitialLoadSuccess(YHCInterstitialAd ad) { loaded[0] = ad; }
                    // A failure is logged as loadFail plus the code, and the assertion below
                    // prints it if no ad came.
                    public void onInterstitialLoadFail(YHCAdError error) { events.add("loadFail" + error.getCode()); }
                });
        // Waiting for either outcome means a failed load ends the wait at once instead of running
        // to a timeout.
        AdTestSupport.waitUntil(() -> loaded[0] != null || !events.isEmpty());
        assertNotNull(events.toString(), loaded[0]);
        host = Robolectric.buildActivity(Activity.class).setup();
        activity = host.get();
        // Robolectric gives each test a new Application, while the tracker registers with the
        // first one only: the app is in the foreground, as it is with a started activity.
        ActivityTracker.getInstance().foreground = true;
        // The recording listener is attached after the load; the load listener only fills loaded.
        loaded[0].setInterstitialAdInteractionListener(listener);
        return loaded[0];
    }

    final YHCInterstitialAd.InterstitialAdInteractionListener listener = new YHCInterstitialAd.InterstitialAdInteractionListener() {
        public void onAdShow() { events.add("show"); }
        public void onAdClicked() { events.add("click"); }
        public void onAdShowError(YHCAdError error) { events.add("error" + error.getCode()); }
        public void onAdClose() { events.add("close"); }
        public void onVideoComplete() { events.add("complete"); }
    };

    @Test
    public void videoPlaysTogglesVolumeAndReplaysToCompletion() throws Exception {
        String url = "http://127.0.0.1:1/inter.mp4";
        // The media player shadow reports a 3000 ms clip with no prepare delay, so idleFor(3000)
        // plays the clip to its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        YHCInterstitialAd ad = load(material(TemplateId.INTER_VIDEO).setVideoUrl(url)
                .setVideoInfo(VideoSettings.newBuilder().setHasVoice(true).setAutoPlay(AutoPlay.AP_NETWORK).build()));
        ad.showInterstitialAd(activity);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(List.of("show"), events);
        VideoView video = dialog.findViewById(R.id.yhcad_inter_video_player);
        // 3 is the playing state here; the host's pause below gives 4, and resume brings it back
        // to 3.
        assertEquals(3, video.getCurrentPlayState());
        // The host's pause and resume reach the video while the dialog shows.
        host.pause();
        assertEquals(4, video.getCurrentPlayState());
        host.resume();
        idle();
        assertEquals(3, video.getCurrentPlayState());

        CheckBox volume = dialog.findViewById(R.id.yhcad_inter_volume);
        assertTrue(volume.isChecked());
        // Unchecking the box mutes the video, and the player's left volume drops to 0.
        volume.performClick();
        assertTrue(video.mute);
        ShadowMediaPlayer player = shadowOf(video.mediaPlayer);
        assertEquals(0f, player.getLeftVolume(), 0f);

        // Once the 3000 ms clip has run, complete follows show exactly once.
        idleFor(3000);
        assertEquals(List.of("show", "complete"), events);
        // The play button replays from the start, so another 3000 ms produces a second complete.
        dialog.findViewById(R.id.yhcad_inter_play).performClick();
        idle();
        assertEquals(3, video.getCurrentPlayState());
        idleFor(3000);
        assertEquals(List.of("show", "complete", "complete"), events);
        // Close dismisses the dialog, reports close last and releases the player, which leaves
        // mediaPlayer null.
        dialog.findViewById(R.id.yhcad_inter_close).performClick();
        idle();
        assertEquals(List.of("show", "complete", "complete", "close"), events);
        assertFalse(dialog.isShowing());
        assertNull("player released", video.mediaPlayer);
    }

    @Test
    public void videoWaitsForWifiAndPausesInTheBackground() throws Exception {
        String url = "http://127.0.0.1:1/inter-wifi.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        YHCInterstitialAd ad = load(material(TemplateId.INTER_VIDEO).setVideoUrl(url)
                .setVideoInfo(VideoSettings.newBuilder().setAutoPlay(AutoPlay.AP_WIFI).build()));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is a connected mobile one, so AP_WIFI does not auto-play and the
        // state stays 0.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        ad.showInterstitialAd(activity);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        VideoView video = dialog.findViewById(R.id.yhcad_inter_video_player);
        assertEquals("no auto-play without wifi", 0, video.getCurrentPlayState());
        // With the app marked as in the background, starting playback by hand ends in state 4: the
        // video pauses as soon as it reaches playing.
        ActivityTracker.getInstance().foreground = false;
        try {
            dialog.findViewById(R.id.yhcad_inter_play).performClick();
            idle();
            assertEquals("paused on reaching playing", 4, video.getCurrentPlayState());
        } finally {
            ActivityTracker.getInstance().foreground = true;
        }
    }

    @Test
    public void cardButtonClickOpensLandingPageAndCloseDismisses() throws Exception {
        YHCInterstitialAd ad = load(material(TemplateId.INTER_CARD).setIcon("http://127.0.0.1:1/icon.png")
                .setBtn(ButtonInfo.newBuilder().setText("Go").build()));
        ad.showInterstitialAd(activity);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(List.of("show"), events);
        // A button press counts as a click: it reports click and opens the landing page.
        dialog.findViewById(R.id.yhcad_inter_button).performClick();
        idle();
        assertEquals(List.of("show", "click"), events);
        assertLandingPageOpened();
        // The title is clickable as well. Each click reports again, and the dialog stays open
        // until close is pressed.
        dialog.findViewById(R.id.yhcad_inter_title).performClick();
        idle();
        assertEquals(List.of("show", "click", "click"), events);
        dialog.findViewById(R.id.yhcad_inter_close).performClick();
        idle();
        assertEquals(List.of("show", "click", "click", "close"), events);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cardShowCountsAsVisibleAndIsUploadedOnlyWhileReporting() throws Exception {
        // nanoTime makes both ad ids unique, so notices or events left over from other tests
        // cannot match them.
        String quiet = adId = "quiet-" + System.nanoTime();
        // This ad is shown while debug is still false, so its ad_show event is never uploaded.
        load(material(TemplateId.INTER_CARD)).showInterstitialAd(activity);
        idle();
        events.clear();
        // Set before the second load, whose initSdk call turns reporting on.
        debug = true;
        String loud = adId = "loud-" + System.nanoTime();
        load(material(TemplateId.INTER_CARD)).showInterstitialAd(activity);
        idle();
        // The holders are bound once the dialog is laid out, so both shows pass the visibility check.
        AdServer server = AdTestSupport.server();
        // ff=1 is what __FF_TAG__ becomes for a visible show. The loud notice is awaited, then the
        // quiet one is checked without any further wait.
        AdTestSupport.waitUntil(() -> server.notices().stream().anyMatch(r -> ("ad=" + loud + "&ff=1").equals(r.query)));
        assertTrue(server.notices().stream().anyMatch(r -> ("ad=" + quiet + "&ff=1").equals(r.query)));
        // The ad_show event is uploaded only while reporting (debug) is on.
        JSONObject shown = SdkReportingTest.awaitEvent("ad_show", data -> loud.equals(data.optString("ad_id")));
        // The uploaded ad_show event marks the show as valid with "1".
        assertEquals("1", shown.optString("valid"));
        // An index of -1 means no uploaded ad_show carries the quiet ad's id.
        assertEquals(-1, SdkReportingTest.indexOf(SdkReportingTest.uploadedEvents(), "ad_show",
                data -> quiet.equals(data.optString("ad_id"))));
    }

    @Test
    public void imageShowsAndItsClickOpensLandingPage() throws Exception {
        YHCInterstitialAd ad = load(material(TemplateId.INTER_IMAGE)
                .addImgInfo(ImageInfo.newBuilder().setImageUrl(AdTestSupport.imageUri()).build()));
        ad.showInterstitialAd(activity);
        // show is reported only once the image has loaded, so the test polls for it instead of
        // idling once.
        AdTestSupport.waitUntil(() -> !events.isEmpty());
        assertEquals(List.of("show"), events);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yhcad_inter_image).performClick();
        idle();
        assertEquals(List.of("show", "click"), events);
        // The landing activity is built from the intent that assertLandingPageOpened returns. The
        // first child of its web layout is the WebView that loaded LANDING.
        AdWebViewActivity page = Robolectric.buildActivity(AdWebViewActivity.class, assertLandingPageOpened())
                .setup().get();
        ViewGroup web = page.findViewById(R.id.yhcad_web_layout);
        assertEquals(LANDING, shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void imageThatCannotLoadIsAShowError() throws Exception {
        // The image at this URL is never fetched, so the show fails with 20003 instead of show and
        // the dialog is not left showing.
        YHCInterstitialAd ad = load(material(TemplateId.INTER_IMAGE).addImgInfo(ImageInfo.newBuilder()
                .setImageUrl("http://127.0.0.1:1/unreachable.png").build()));
        ad.showInterstitialAd(activity);
        AdTestSupport.waitUntil(() -> !events.isEmpty());
        assertEquals(List.of("error20003"), events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void slideUpPastItsLengthClicks() throws Exception {
        // The slide is set to go upward over a length of 150.
        YHCInterstitialAd ad = load(material(TemplateId.INTER_CARD).setAdConfig(AdConfig.newBuilder()
                .setSlideConf(SlideConf.newBuilder().setDirect(SlideDirection.SLIDE_UP).setSlideLength(150).build())
                .build()));
        ad.showInterstitialAd(activity);
        idle();
        View body = ShadowDialog.getLatestDialog().findViewById(R.id.yhcad_interstitial_container);
        // A swipe from 400 to 300 covers 100, which is short of the 150 length, so there is no
        // click.
        swipe(body, 400, 300);
        assertEquals(List.of("show"), events);
        // The hint's lower edge lies over the button: a short swipe that starts there is no click.
        View hint = body.findViewById(R.id.yhcad_inter_shake);
        float x = hint.getLeft() + hint.getWidth() / 2f;
        float y = hint.getBottom() - 5;
        swipe(body, x, y, y - 50);
        assertEquals(List.of("show"), events);
        // A swipe from 400 to 200 covers 200, which is past 150, so it clicks and opens the
        // landing page.
        swipe(body, 400, 200);
        assertEquals(List.of("show", "click"), events);
        assertLandingPageOpened();
    }

    @Test
    public void showErrorsUseTheInterstitialErrors() throws Exception {
        YHCInterstitialAd ad = load(material(TemplateId.INTER_CARD));
        // Finishing both the host and whatever activity the tracker holds leaves nothing to fall
        // back on, so a null activity gives 20006.
        activity.finish();
        Activity tracked = ActivityTracker.getInstance().getCurrentActivity();
        if (tracked != null) {
            tracked.finish();
        }
        ad.showInterstitialAd(null);
        idle();
        assertEquals(List.of("error20006"), events);
        // An error posted and then a destroy before it runs reaches no one.
        ad.showInterstitialAd(null);
        ad.destroy();
        idle();
        assertEquals(List.of("error20006"), events);
        // destroy detaches the listener, so it is attached again before the next case.
        ad.setInterstitialAdInteractionListener(listener);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connectivity.getActiveNetworkInfo();
        // With no active network the show fails with 20000, even though the activity is valid.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ad.showInterstitialAd(host);
        idle();
        assertEquals(List.of("error20006", "error20000"), events);
        ad.showInterstitialAd(host);
        ad.destroy();
        idle();
        assertEquals(List.of("error20006", "error20000"), events);
        ad.setInterstitialAdInteractionListener(listener);

        // The network is restored, so the next error can only come from the expiry.
        shadowOf(connectivity).setActiveNetworkInfo(active);
        // 601 000 ms passes the 600 s life. This error is reported during the show call itself,
        // since nothing is idled before the assertion.
        idleFor(601_000);
        ad.showInterstitialAd(host);
        assertEquals(List.of("error20006", "error20000", "error20009"), events);

        events.clear();
        // A splash template cannot be shown as an interstitial: the show fails at once with 20007,
        // and no dialog is ever created.
        load(material(TemplateId.SPLASH_IMAGE)).showInterstitialAd(host);
        assertEquals(List.of("error20007"), events);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void showCallbacksPostedBeforeReleaseCallNoOne() throws Exception {
        // A video without a URL is a show error; its dismissal releases the presenter before the
        // posted show callback runs.
        YHCInterstitialAd ad = load(material(TemplateId.INTER_VIDEO));
        ad.showInterstitialAd(activity);
        idle();
        // A video template with no URL fails to show with 20004.
        assertEquals(List.of("error20004"), events);
        // A show error posted, then release before it runs.
        InterstitialAdPresenter presenter = new InterstitialAdPresenter();
        presenter.listener = listener;
        presenter.notifyShowError(new VideoLoadError());
        presenter.release();
        idle();
        assertEquals(List.of("error20004"), events);
    }

    @Test
    public void holdersDestroyedWithoutAPresenterDoNotThrow() {
        // Holders built without a presenter must survive onDestroy without throwing.
        new InterstitialAdView().onDestroy();
        new SlideAdView().onDestroy();
    }

    @Test
    public void shakeWithOrWithoutArrowAndRotateClickAndCloseStopsTheSensor() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // Both sensors are added so that the shake and rotate detectors each find a default
        // sensor.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        // The hint views animate without end: frames then run only as the clock is moved, and
        // posted tasks wait for the next frame's layout pass.
        ShadowChoreographer.setPaused(true);
        try {
            // A single accelerometer reading of 20 on the x axis is enough to count as a shake and
            // click.
            float[] shake = {20f, 0f, 0f};
            sensorToClickAndClose(ShakeConf.newBuilder().setType(ShakeType.ST_SHAKE).build(),
                    Sensor.TYPE_ACCELEROMETER, shake);
            // The same shake with an arrow image set must still click.
            sensorToClickAndClose(ShakeConf.newBuilder().setType(ShakeType.ST_SHAKE)
                    .setArrow(ImageInfo.getDefaultInstance()).build(), Sensor.TYPE_ACCELEROMETER, shake);
            // One second at 1 rad/s turns the phone 57 degrees to the left.
            sensorToClickAndClose(ShakeConf.newBuilder().setType(ShakeType.ST_ROTATE).addRotateDegree(
                    RotateDegree.newBuilder().setDegree(45).setDirection(RotateDirection.RD_LEFT).build()).build(),
                    Sensor.TYPE_GYROSCOPE, new float[]{0f, 0f, 0f}, new float[]{1f, 0f, 0f});
        } finally {
            // Unpausing in finally keeps a failure from leaving frames stopped for the tests that
            // follow.
            ShadowChoreographer.setPaused(false);
        }
    }

    /** Readings are sent one second apart. */
    void sensorToClickAndClose(ShakeConf conf, int sensorType, float[]... readings) throws Exception {
        // events is cleared on every call, because one test runs this helper three times.
        events.clear();
        YHCInterstitialAd ad = load(material(TemplateId.INTER_CARD)
                .setAdConfig(AdConfig.newBuilder().setShakeConf(conf).build()));
        ad.showInterstitialAd(activity);
        // The shake detector ignores shakes in the first second of uptime.
        idleFor(1000);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        // Exactly one listener is registered, belonging to the detector of the ad being shown.
        assertEquals(1, shadow.getListeners().size());
        for (int i = 0; i < readings.length; i++) {
            // Timestamps are in nanoseconds at i+1 seconds, so the first reading is at 1e9 and the
            // second at 2e9.
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(sensorType)).setTimestamp((i + 1) * 1_000_000_000L)
                    .setValues(readings[i]).build());
        }
        // Moving the clock 100 ms runs a frame, which lets the posted click go through while the
        // Choreographer is paused.
        idleFor(100);
        assertEquals(List.of("show", "click"), events);
        assertLandingPageOpened();
        ShadowDialog.getLatestDialog().findViewById(R.id.yhcad_inter_close).performClick();
        idleFor(100);
        assertEquals(List.of("show", "click", "close"), events);
        // Close unregisters the sensor listener, so the next call starts again from none and its
        // own check sees one.
        assertTrue(shadow.getListeners().isEmpty());
    }
}
