/*
 * Runs feed ads end to end under Robolectric. Each test builds an ad material with material and
 * has the local ad server answer it. It then loads the ad through load, which also records every
 * interaction callback into events, and show puts the ad's view into the activity and waits for
 * the first callback. Assertions then read the view tree through adImages and texts, plus the
 * server's recorded show notices, the landing-page intent and the registered sensor listeners.
 * load must come before show, because show waits on events and only load's listener fills it.
 */
package app.feed;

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
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.protobuf.CodedOutputStream;
import com.ixtevo.yhcadsdk.AdTestSupport;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.AdSlot;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCFeedAd;
import com.ixtevo.yhcadsdk.sdk.base.api.proxy.app.AdWebViewActivity;
import com.ixtevo.yhcadsdk.sdk.core.template.video.player.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.sdk.internal.lifecycle.ActivityTracker;
import adserver.AdServer;
import ads.creative.proto.ActionType;
import ads.creative.proto.AdConfig;
import ads.creative.proto.AdMaterial;
import ads.creative.proto.AdMaterialBuilder;
import ads.creative.proto.AdResponse;
import ads.creative.proto.AndroidApp;
import ads.creative.proto.AutoPlay;
import ads.creative.proto.ButtonInfo;
import ads.creative.proto.ClickConfig;
import ads.creative.proto.ClickThrough;
import ads.creative.proto.ImageInfo;
import ads.creative.proto.RotateDegree;
import ads.creative.proto.RotateDirection;
import ads.creative.proto.ShakeConf;
import ads.creative.proto.ShakeType;
import ads.creative.proto.SlideConf;
import ads.creative.proto.SlideDirection;
import ads.creative.proto.TemplateId;
import ads.creative.proto.VideoSettings;

/**
 * Feed ads loaded from the ad-server stand-in, their views built by getFeedAdView and put into an
 * activity: templates, exposure, clicks, gestures, video and the show errors.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedShowTest {
    /**
     * Tests that play it first register media info for this source with ShadowMediaPlayer (a 3000
     * ms duration, no preparation delay), so the shadowed player can prepare it.
     */
    static final String VIDEO = "http://127.0.0.1:1/feed.mp4";
    /**
     * adImages compares every shown bitmap against these resources, so an image view still holding
     * one of them does not count as a loaded ad image.
     */
    static final int[] DEFAULT_IMAGES = {R.drawable.yhcad_def_img_16x9, R.drawable.yhcad_def_img_16x9_s,
            R.drawable.yhcad_def_img_1x1, R.drawable.yhcad_logo};
    /**
     * Every listener callback appends one tag here ("show", "click", "close" or "error" plus the
     * code), so tests compare the exact sequence; tests that show several ads clear it between
     * them.
     */
    final List<String> events = new ArrayList<>();
    Activity activity;
    String image;
    AdServer server;
    /**
     * Static, so it keeps growing across tests and every ad id stays distinct. load pre-increments
     * it, so right after a load it holds the number of the id just used.
     */
    static int adCount;

    @Before
    public void setUp() throws Exception {
        // Read by material when it builds the image fields, so a test that overwrites it must do
        // so before calling material.
        image = AdTestSupport.imageUri();
        server = AdTestSupport.server();
        // One started activity per test; each show replaces its content view.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric gives each test a new Application, while the tracker registers with the
        // first one only: the app is in the foreground, as it is with a started activity.
        ActivityTracker.getInstance().foreground = true;
    }

    /**
     * Points the icon, the ad logo and three image infos at the same image, and sets a
     * landing-page click-through to LANDING. It returns the builder so each test can add
     * template-specific fields before load calls build. The trailing newline in the description is
     * kept on purpose and checked by the template table.
     */
    AdMaterialBuilder material(TemplateId template) {
        ImageInfo img = ImageInfo.newBuilder().setImageUrl(image).build();
        return AdMaterial.newBuilder().setTemplateId(template).setTitle("Title").setDesc("Desc\n")
                .setIcon(image).setAdLogo(image).setAdSource("SRC").addImgInfo(img).addImgInfo(img).addImgInfo(img)
                .setActionType(ActionType.AT_LANDING_PAGE)
                .setClickThrough(ClickThrough.newBuilder().setUrl(LANDING).build());
    }

    /** Loads the material through the SDK's public load call; show URL: /show?ad=ID&v=VISIBLE. */
    YHCFeedAd load(AdMaterialBuilder adm) throws Exception {
        YHCAdNative adNative = AdTestSupport.initSdk(false);
        // Pre-increment: if adCount was 4, this ad is "feed-5".
        String adId = "feed-" + (++adCount);
        // The 600 s expiry matters to showErrorsUseTheFeedErrors, which moves the clock 601 s to
        // pass it. The tests expect the tag in the show URL to arrive as v=1.
        server.answerAds(AdResponse.newBuilder().setAdSlotId("feed-slot").setAdId(adId)
                .setExpireSeconds(600).addShowUrl(server.baseUrl() + "/show?ad=" + adId + "&v=__FF_TAG__")
                .setAdm(adm.build()).build());
        // Holds the ads on success or the Integer error code on failure, so a failed load shows
        // its code in the message of the assertion below.
        List<Object> loaded = new ArrayList<>();
        adNative.loadFeedAd(new AdSlot.Builder().setAdSlotId("feed-slot").build(), new YHCAdNative.FeedAdListener() {
            public void onFeedLoadSuccess(List<YHCFeedAd> ads) { loaded.addAll(ads); }
            public void onFeedLoadFail(YHCAdError error) { loaded.add(error.getCode()); }
        });
        AdTestSupport.waitUntil(() -> !loaded.isEmpty());
        assertTrue(loaded.toString(), loaded.get(0) instanceof YHCFeedAd);
        YHCFeedAd ad = (YHCFeedAd) loaded.get(0);
        // Set before getFeedAdView is called, so the show callback or a show error lands in
        // events; show depends on this to stop waiting.
        ad.setFeedInteractionListener(new YHCFeedAd.FeedAdInteractionListener() {
            public void onAdShow(View v) { events.add("show"); }
            public void onAdClicked(View v) { events.add("click"); }
            public void onAdShowError(View v, YHCAdError e) { events.add("error" + e.getCode()); }
            public void onAdClose(View v) { events.add("close"); }
        });
        return ad;
    }

    /** Puts the ad's view into the activity and waits for the first callback. */
    View show(YHCFeedAd ad) {
        // May be null (see showErrorsUseTheFeedErrors); the message prints events so an error
        // callback is visible when this fails.
        View view = ad.getFeedAdView();
        assertNotNull(events.toString(), view);
        // Attaching the view to the activity is what lets exposure happen; the wait below ends on
        // the first callback, whether "show" or an error.
        activity.setContentView(view);
        AdTestSupport.waitUntil(() -> !events.isEmpty());
        return view;
    }

    /**
     * Uses exact query equality, so "ad=feed-1&v=1" never counts a notice for feed-12.
     */
    long showNotices(String query) {
        return server.notices().stream()
                .filter(r -> "/show".equals(r.path) && query.equals(r.query)).count();
    }

    /** Image views showing a loaded image rather than a placeholder or error image. */
    static int adImages(View view) {
        // Sums recursively over the whole tree; a group itself adds nothing.
        if (view instanceof ViewGroup) {
            int n = 0;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += adImages(((ViewGroup) view).getChildAt(i));
            }
            return n;
        }
        // Only bitmap drawables can count; an empty view or any other drawable type adds 0.
        if (!(view instanceof ImageView) || !(((ImageView) view).getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) view).getDrawable();
        for (int res : DEFAULT_IMAGES) {
            // Compared by bitmap identity, not pixels: the view counts as a default only if it
            // holds the very bitmap the resource yields.
            if (((BitmapDrawable) view.getContext().getDrawable(res)).getBitmap() == shown.getBitmap()) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * Collects texts depth first, and only from views that isShown reports visible together with
     * their ancestors. Subclasses such as buttons and check boxes count too.
     */
    static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    @Test
    public void everyTemplateShowsTheAdsTextsAndImagesAndSendsItsShowUrlOnce() throws Exception {
        // Registered so the templates that get the video URL below can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // template, loaded images (media, icon, seat logo), texts shown; cards drop one trailing
        // newline of the description, the text rows keep it.
        Object[][] table = {
                {TemplateId.FEED_LEFT_IMG_RIGHT_TXT, 2, "Desc\n", "SRC"},
                {TemplateId.FEED_THREE_IMG, 4, "Desc\n", "SRC"},
                {TemplateId.FEED_TXT_BELOW, 3, "Title", "Desc", "SRC"},
                {TemplateId.FEED_FULL_TXT_BELOW, 3, "Title", "Desc", "Go", "应用名称：App｜开发者：Dev", "SRC"},
                {TemplateId.FEED_LEFT_TXT_RIGHT_IMG, 3, "Title", "Desc", "SRC"},
                {TemplateId.FEED_TXT_ABOVE, 3, "Title", "Desc", "Go", "SRC"},
                {TemplateId.FEED_TXT_FLOAT, 2, "Desc\n", "SRC"},
        };
        // Every row loads a fresh ad with a button, app info, a video and a cover, so each
        // template gets all fields and the table lists only what that template shows.
        for (Object[] row : table) {
            events.clear();
            YHCFeedAd ad = load(material((TemplateId) row[0]).setBtn(ButtonInfo.newBuilder().setText("Go").build())
                    .setAndroidApp(AndroidApp.newBuilder().setAppName("App").setDeveloper("Dev").build())
                    .setVideoUrl(VIDEO).setCoverUrl(image));
            // Built after load because load advances adCount; if adCount is now 7, this is
            // "ad=feed-7&v=1".
            String query = "ad=feed-" + adCount + "&v=1";
            View view = show(ad);
            // Image loads and the show notice both finish asynchronously, so the test waits for
            // both before counting texts.
            AdTestSupport.waitUntil(() -> adImages(view) == (int) row[1] && showNotices(query) > 0);
            List<String> shown = new ArrayList<>();
            texts(view, shown);
            String name = row[0] + " " + shown;
            // containsAll lets extra texts and any order pass; subList(2, …) skips the template
            // and the image count.
            assertTrue(name, shown.containsAll(Arrays.asList(row).subList(2, row.length)));
            // After the wait, exactly one show callback and one notice must exist, so a repeated
            // exposure fails here.
            assertEquals(name, List.of("show"), events);
            assertEquals(name, 1, showNotices(query));
        }
    }

    @Test
    public void everyPartOfTheCardClicksThroughToTheLandingPageAndCloseCloses() throws Exception {
        View view = show(load(material(TemplateId.FEED_FULL_TXT_BELOW).setBtn(ButtonInfo.newBuilder().setText("Go").build())));
        // The media view is the container's first child.
        View media = ((ViewGroup) view.findViewById(R.id.yhcad_feed_container)).getChildAt(0);
        int[] parts = {R.id.yhcad_feed_brand_icon, R.id.yhcad_feed_brand_des, R.id.yhcad_feed_des,
                R.id.yhcad_feed_layout, R.id.yhcad_f_btn};
        // The intent from this first click is kept to start the web activity at the end of the
        // test.
        media.performClick();
        idle();
        Intent page = assertLandingPageOpened();
        // Each of the five parts must count as its own click, which together with the media makes
        // six "click" entries.
        for (int part : parts) {
            view.findViewById(part).performClick();
            idle();
            assertLandingPageOpened();
        }
        assertEquals(List.of("show", "click", "click", "click", "click", "click", "click"), events);
        // Closing comes after the clicks, so only the last event is checked.
        view.findViewById(R.id.yhcad_feed_close).performClick();
        idle();
        assertEquals("close", events.get(events.size() - 1));

        // Starting AdWebViewActivity from the captured intent checks that the intent's URL reaches
        // the WebView, the first child of its web layout.
        AdWebViewActivity web = Robolectric.buildActivity(AdWebViewActivity.class, page).setup().get();
        idle();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(R.id.yhcad_web_layout)).getChildAt(0);
        assertEquals(LANDING, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void slideCardClicksOnASwipePastItsLengthAndOnTapsOnlyWithAClickConfig() throws Exception {
        // The slide needs 150 of travel; the hint text replaces the card's own wording.
        View view = show(load(material(TemplateId.FEED_TXT_BELOW).setAdConfig(AdConfig.newBuilder()
                .setSlideConf(SlideConf.newBuilder().setDirect(SlideDirection.SLIDE_UP).setSlideLength(150)
                        .setText("Swipe up").build()).build())));
        assertEquals("Swipe up", ((TextView) view.findViewById(R.id.yhcad_feed_slide_des)).getText().toString());
        ViewGroup container = view.findViewById(R.id.yhcad_feed_container);
        // A slide without a click config takes no taps on the media.
        container.getChildAt(0).performClick();
        // Per the assertions, this swipe falls short of the 150 slide length and the next one
        // passes it; only the second one clicks.
        swipe(container, 400, 300);
        assertEquals(List.of("show"), events);
        swipe(container, 400, 200);
        assertEquals(List.of("show", "click"), events);
        assertLandingPageOpened();

        events.clear();
        // The second ad has a slide with no length or text but adds a click config, which makes a
        // tap on the media a click.
        view = show(load(material(TemplateId.FEED_TXT_BELOW).setAdConfig(AdConfig.newBuilder()
                .setSlideConf(SlideConf.newBuilder().setDirect(SlideDirection.SLIDE_UP).build())
                .setClickConf(ClickConfig.newBuilder().setDuration(3).build()).build())));
        ((ViewGroup) view.findViewById(R.id.yhcad_feed_container)).getChildAt(0).performClick();
        idle();
        assertEquals(List.of("show", "click"), events);
        assertLandingPageOpened();
    }

    /** An image URL, width and height as the protobuf fields from urlField on (no builder sets them). */
    private static byte[] imageFields(int urlField, String url, int width, int height) throws Exception {
        // Writes the string at field number urlField and the two int32 values at the next two
        // numbers, so mergeFrom places them by number even though no builder setter exists.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream coded = CodedOutputStream.newInstance(out);
        coded.writeString(urlField, url);
        coded.writeInt32(urlField + 1, width);
        coded.writeInt32(urlField + 2, height);
        // Without the flush, the bytes stay in the coded stream's buffer and toByteArray misses
        // them.
        coded.flush();
        return out.toByteArray();
    }

    @Test
    public void clickHintWithAnImageOfNoSizeShowsItsWordsAndHidesAfterItsDuration() throws Exception {
        // The image fields start at number 1 in ClickConfig but at number 2 in SlideConf (next
        // test). Width and height are both 0 here.
        View view = show(load(material(TemplateId.FEED_TXT_BELOW).setAdConfig(AdConfig.newBuilder().setClickConf(
                ClickConfig.newBuilder().setDuration(3).mergeFrom(imageFields(1, image, 0, 0)).build()).build())));
        TextView des = view.findViewById(R.id.yhcad_feed_slide_des);
        // The click config sets no text, so this is the card's own wording for the hint.
        assertEquals("点击查看更多", des.getText().toString());
        assertTrue(des.isShown());
        // 3500 ms runs past the 3 s duration set in the click config.
        idleFor(3500);
        assertFalse(des.isShown());
    }

    @Test
    public void slideHintImageHasItsConfiguredSize() throws Exception {
        View view = show(load(material(TemplateId.FEED_TXT_BELOW).setAdConfig(AdConfig.newBuilder().setSlideConf(
                SlideConf.newBuilder().setDirect(SlideDirection.SLIDE_UP).setDuration(3)
                        .mergeFrom(imageFields(2, image, 30, 20)).build()).build())));
        // The picture is the slide layout's first child; its layout params must carry the 30 by 20
        // given in the fields unchanged.
        View picture = ((ViewGroup) view.findViewById(R.id.yhcad_feed_slide_layout)).getChildAt(0);
        assertEquals(30, picture.getLayoutParams().width);
        assertEquals(20, picture.getLayoutParams().height);
    }

    @Test
    public void shakeAndRotateCardsClickOnTheirGestureAndLetGoOfTheSensor() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        // Added to the shadow manager so getDefaultSensor can return them to the card and to the
        // events below.
        shadow.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadow.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        // A shake card with a jump limit of one lets go of the accelerometer after its click.
        View view = show(load(material(TemplateId.FEED_TXT_BELOW).setAdConfig(AdConfig.newBuilder().setShakeConf(
                ShakeConf.newBuilder().setType(ShakeType.ST_SHAKE).setMaxJump(1).build()).build())));
        assertEquals("摇动手机 了解更多", ((TextView) view.findViewById(R.id.yhcad_feed_slide_des)).getText().toString());
        // The hint animates without end, so the clock is moved rather than run idle; the detector
        // also ignores shakes in the first second of uptime.
        idleFor(1500);
        // After show, exactly one listener is registered: the shake card's accelerometer listener.
        assertEquals(1, shadow.getListeners().size());
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{20f, 0f, 0f}).build());
        // A short clock step runs the work the sensor event posts without draining the endless
        // hint animation.
        idleFor(10);
        assertEquals(List.of("show", "click"), events);
        assertLandingPageOpened();
        // With a jump limit of one, the listener is gone after the first click.
        assertTrue(shadow.getListeners().isEmpty());

        // A rotate card clicks once the phone has turned its degrees (1 rad/s for 1 s, 57 degrees
        // left), and lets go of the gyroscope when its view is removed.
        events.clear();
        show(load(material(TemplateId.FEED_TXT_BELOW).setAdConfig(AdConfig.newBuilder().setShakeConf(
                ShakeConf.newBuilder().setType(ShakeType.ST_ROTATE).addRotateDegree(RotateDegree.newBuilder()
                        .setDegree(30).setDirection(RotateDirection.RD_LEFT).build()).build()).build())));
        idleFor(10);
        // Two gyroscope readings one second apart, at 1 rad/s on the x axis; the detector works
        // from the time between them.
        for (long second = 1; second <= 2; second++) {
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE))
                    .setTimestamp(second * 1_000_000_000L).setValues(new float[]{1f, 0f, 0f}).build());
        }
        idleFor(10);
        assertEquals(List.of("show", "click"), events);
        assertLandingPageOpened();
        // Replacing the content view detaches the ad view, which is what lets the gyroscope go.
        activity.setContentView(new View(activity));
        idleFor(10);
        assertTrue(shadow.getListeners().isEmpty());
    }

    @Test
    public void videoAutoplaysPausesAndResumesOnTapAndTogglesItsSound() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Autoplay AP_NETWORK and no voice: the video starts on its own, muted.
        View view = show(load(material(TemplateId.FEED_TXT_FLOAT).setVideoUrl(VIDEO)
                .setVideoInfo(VideoSettings.newBuilder().setHasVoice(false).setAutoPlay(AutoPlay.AP_NETWORK).build())));
        VideoView video = (VideoView) ((ViewGroup) view.findViewById(R.id.yhcad_feed_container)).getChildAt(0);
        View start = view.findViewById(R.id.yhcad_feed_video_start_container);
        View cover = view.findViewById(R.id.yhcad_feed_video_cover);
        idle();
        // Play states are compared as raw numbers. Autoplay gives 3, a tap on the start control
        // gives 4 and a second tap gives 3 again; a hidden window gives 0.
        assertEquals(3, video.getCurrentPlayState());
        // The cover hides once autoplay has started.
        assertEquals(View.GONE, cover.getVisibility());

        // The start control toggles playback, and its own visibility follows: shown after the
        // first tap, gone after the second.
        start.performClick();
        idle();
        assertEquals(4, video.getCurrentPlayState());
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        idle();
        assertEquals(3, video.getCurrentPlayState());
        assertEquals(View.GONE, start.getVisibility());
        // Its window hidden, the video stops; shown again, it plays.
        view.getRootView().dispatchWindowVisibilityChanged(View.GONE);
        // Asserted without idling, so stopping happens during the visibility dispatch itself.
        assertEquals(0, video.getCurrentPlayState());
        view.getRootView().dispatchWindowVisibilityChanged(View.VISIBLE);
        idle();
        assertEquals(3, video.getCurrentPlayState());

        // The check box mirrors the sound: unchecked while muted. One click unmutes and sets the
        // player's left volume to 1.
        CheckBox sound = view.findViewById(R.id.yhcad_feed_voice_selector);
        assertFalse(sound.isChecked());
        assertTrue(video.mute);
        sound.performClick();
        assertFalse(video.mute);
        assertEquals(1f, shadowOf(video.mediaPlayer).getLeftVolume(), 0f);

        // A tap on the video view itself is a click through to the landing page, not a pause.
        video.performClick();
        idle();
        assertEquals(List.of("show", "click"), events);
        assertLandingPageOpened();
    }

    @Test
    public void imageThatCannotLoadIsAShowError() throws Exception {
        // Set before material reads it, so every image slot points at a URL that cannot load; both
        // templates must report the same error code.
        image = "http://127.0.0.1:1/unreachable.png";
        for (TemplateId template : new TemplateId[]{TemplateId.FEED_TXT_BELOW, TemplateId.FEED_THREE_IMG}) {
            events.clear();
            show(load(material(template)));
            assertEquals(template.toString(), List.of("error20007"), events);
        }
    }

    @Test
    public void showErrorsUseTheFeedErrors() throws Exception {
        // Loaded while the network is still up; only the show step runs offline.
        YHCFeedAd ad = load(material(TemplateId.FEED_TXT_BELOW));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connectivity.getActiveNetworkInfo();
        // Without an active network, getFeedAdView returns null. The old network info is put back
        // afterwards so the later loads in this test still succeed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(ad.getFeedAdView());
        // Runs any posted work before events is checked.
        idle();
        shadowOf(connectivity).setActiveNetworkInfo(active);
        assertEquals(List.of("error20000"), events);

        // The FEED_SPARE template yields no view and reports a different code than the offline
        // case.
        assertNull(load(material(TemplateId.FEED_SPARE)).getFeedAdView());
        assertEquals(List.of("error20000", "error20007"), events);

        // 601 s passes the 600 s expiry set in load, so the first ad now reports a third code.
        idleFor(601_000);
        assertNull(ad.getFeedAdView());
        assertEquals(List.of("error20000", "error20007", "error20009"), events);

        // destroy drops the context, so the next view needs a current activity; the last one is
        // gone, as Android reports it.
        ad.destroy();
        // May be null, so both the removal and the restore below are guarded.
        Activity current = ActivityTracker.getInstance().getCurrentActivity();
        if (current != null) {
            ActivityTracker.getInstance().onActivityDestroyed(current);
        }
        assertNull(ad.getFeedAdView());
        assertEquals(List.of("error20000", "error20007", "error20009", "error20006"), events);
        // Resumed again so the singleton tracker is not left without a current activity after this
        // test.
        if (current != null) {
            ActivityTracker.getInstance().onActivityResumed(current);
        }
    }
}
