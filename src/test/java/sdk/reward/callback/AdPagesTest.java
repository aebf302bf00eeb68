/*
 * Tests what a click on a shown reward video opens, using RewardAdTestBase's ad, video, show and
 * idle helpers and its log of callbacks. page builds and shows a video ad with a given action
 * type, AdConfig and deep link; nextStarted takes the next intent the application started; web
 * finds the WebView inside yhcad_web_layout. Plain clicks, deep links, the download line's
 * app-info page, slide gestures and accelerometer shakes are each checked by a "click" entry in
 * the log and by what was started. assertLandingPage then opens the landing page and closes it
 * with back.
 */
package sdk.reward.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixtevo.yhcadsdk.AdTestSupport;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.base.api.proxy.app.AdWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.IOException;

import ads.creative.proto.ActionType;
import ads.creative.proto.AdConfig;
import ads.creative.proto.ImageInfo;
import ads.creative.proto.ShakeConf;
import ads.creative.proto.ShakeType;
import ads.creative.proto.SlideConf;
import ads.creative.proto.SlideDirection;
import app.webview.ad.PrivacyAdActivity;

/** Clicks on a shown reward video: the landing page, a deep link, the app-info page, slide and shake. */
@RunWith(RobolectricTestRunner.class)
public class AdPagesTest extends RewardAdTestBase {

    Activity page(ActionType action, AdConfig config, String deepLink) throws IOException {
        return show(ad(video("pages"), action, config, deepLink, 600)).get();
    }

    static Intent nextStarted() {
        // Each call consumes one recorded intent and returns null once none is left, so a null
        // means nothing new was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static WebView web(Activity page) {
        return (WebView) ((ViewGroup) page.findViewById(R.id.yhcad_web_layout)).getChildAt(0);
    }

    /** Asserts the next started page is the landing page on the ad's URL and opens it. */
    static void assertLandingPage() throws IOException {
        Intent landing = nextStarted();
        assertEquals(AdWebViewActivity.class.getName(), landing.getComponent().getClassName());
        // proxy_type picks the page AdWebViewActivity builds: 1 here for the landing page, 3 for
        // the app-info page, which aNewIntentBuildsTheProxyItNames shows is PrivacyAdActivity.
        assertEquals(1, landing.getIntExtra("proxy_type", 0));
        String url = AdTestSupport.server().baseUrl() + "/lp";
        assertEquals(url, landing.getStringExtra("url"));
        ActivityController<AdWebViewActivity> web = Robolectric.buildActivity(AdWebViewActivity.class, landing).setup();
        // The WebView's load runs on the main looper, so it is idled before the last loaded URL is
        // read.
        idle(100);
        assertEquals(url, shadowOf(web(web.get())).getLastLoadedUrl());
        // Back on the landing page finishes it, and the controller is destroyed so later tests do
        // not see it.
        web.get().onBackPressed();
        assertTrue(web.get().isFinishing());
        web.destroy();
    }

    @Test
    public void aClickOpensTheLandingPage() throws IOException {
        Activity page = page(ActionType.AT_LANDING_PAGE, AdConfig.getDefaultInstance(), "");
        page.findViewById(R.id.yhcad_reward_video_player).performClick();
        idle(100);
        assertTrue(log.contains("click"));
        assertLandingPage();
    }

    @Test
    public void aDeepLinkOpensItsIntentInstead() throws IOException {
        Activity page = page(ActionType.AT_LANDING_PAGE, AdConfig.getDefaultInstance(), "myapp://open");
        Intent target = new Intent(Intent.ACTION_VIEW, Uri.parse("myapp://open"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.target";
        info.activityInfo.name = "Target";
        // Registering a resolve entry makes the deep link's intent resolvable, and the click opens
        // that intent instead of a landing page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(target, info);
        page.findViewById(R.id.yhcad_reward_video_player).performClick();
        idle(100);
        assertTrue(log.contains("click"));
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("myapp://open", opened.getDataString());
    }

    @Test
    public void theDownloadLineOpensTheAppInfoPageWithItsTabs() throws IOException {
        Activity page = page(ActionType.AT_DOWNLOAD, AdConfig.getDefaultInstance(), "");
        View line = page.findViewById(R.id.yhcad_reward_download_info);
        // The download info line is shown for AT_DOWNLOAD ads, and clicking it opens
        // AdWebViewActivity with proxy_type 3.
        assertEquals(View.VISIBLE, line.getVisibility());
        line.performClick();
        Intent intent = nextStarted();
        assertEquals(3, intent.getIntExtra("proxy_type", 0));
        ActivityController<AdWebViewActivity> controller = Robolectric.buildActivity(AdWebViewActivity.class, intent).setup();
        Activity info = controller.get();
        idle(100);
        String base = AdTestSupport.server().baseUrl();
        // The app-info page opens on the privacy tab. The permission tab loads a URL, while the
        // function tab loads inline HTML data.
        assertEquals(base + "/privacy", shadowOf(web(info)).getLastLoadedUrl());

        info.findViewById(R.id.yhcad_tab_permission).performClick();
        idle(100);
        assertEquals(base + "/permission", shadowOf(web(info)).getLastLoadedUrl());
        info.findViewById(R.id.yhcad_tab_function).performClick();
        idle(100);
        assertEquals("line1<br>line2", shadowOf(web(info)).getLastLoadData().data);

        // The page's button is the ad's download click: the download URL opens in a viewer.
        info.findViewById(R.id.yhcad_btn).performClick();
        idle(100);
        assertTrue(log.contains("click"));
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(base + "/lp", download.getDataString());
        info.findViewById(R.id.yhcad_nvgt_close).performClick();
        assertTrue(info.isFinishing());
        controller.destroy();
    }

    @Test
    public void aNewIntentBuildsTheProxyItNames() {
        Intent landing = new Intent(RuntimeEnvironment.getApplication(), AdWebViewActivity.class)
                .putExtra("proxy_type", 1).putExtra("url", "about:blank");
        ActivityController<AdWebViewActivity> controller = Robolectric.buildActivity(AdWebViewActivity.class, landing).setup();
        // A new intent with a different proxy_type makes the same activity build the proxy named
        // there.
        controller.newIntent(new Intent(landing).putExtra("proxy_type", 3));
        assertTrue(controller.get().mProxy instanceof PrivacyAdActivity);
        controller.destroy();
    }

    static void drag(View root, float fromY, float toY) {
        // Down and up share the down time t, and the up comes 100 ms later at the same x, so the
        // vertical distance is fromY minus toY.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, fromY, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, toY, 0));
        idle(100);
    }

    @Test
    public void aSlideUpLongerThanTheSlideLengthClicks() throws IOException {
        AdConfig config = AdConfig.newBuilder()
                .setSlideConf(SlideConf.newBuilder().setDirect(SlideDirection.SLIDE_UP).setSlideLength(150).build()).build();
        Activity page = page(ActionType.AT_LANDING_PAGE, config, "");
        View root = page.findViewById(R.id.yhcad_reward_root_layout);
        // Dragging 900 to 800 moves up 100 px, under the slide length of 150, so no click happens.
        // Dragging 900 to 700 moves 200 px and clicks.
        drag(root, 900, 800);
        assertFalse(log.contains("click"));
        assertNull(nextStarted());
        drag(root, 900, 700);
        assertTrue(log.contains("click"));
        assertLandingPage();
    }

    @Test
    public void aShakeAboveTheThresholdClicksUpToMaxJump() throws IOException {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Robolectric has no accelerometer by default, so one is added before the page registers
        // its shake listener.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        AdConfig config = AdConfig.newBuilder().setShakeConf(ShakeConf.newBuilder().setType(ShakeType.ST_SHAKE)
                .setArrow(ImageInfo.getDefaultInstance()).setThresholds(20).setMaxJump(1).build()).build();
        Activity page = page(ActionType.AT_LANDING_PAGE, config, "");
        assertEquals(View.VISIBLE, page.findViewById(R.id.yhcad_reward_playing_interaction_container).getVisibility());
        idle(1_000);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Readings of 10 on each axis stay below the configured thresholds of 20, so no click is
        // logged.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {10, 10, 10}).setTimestamp(1).build());
        idle(100);
        assertFalse(log.contains("click"));

        // Readings of 20 on each axis reach the threshold and count as one click.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {20, 20, 20}).setTimestamp(2).build());
        idle(100);
        assertTrue(log.contains("click"));
        assertLandingPage();

        // maxJump 1: the shake is released after one click.
        idle(2_000);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {20, 20, 20}).setTimestamp(3).build());
        idle(100);
        assertNull(nextStarted());
        // Exactly one click in total: the third shake, above the threshold, was ignored once
        // maxJump was used up.
        assertEquals(1, log.stream().filter("click"::equals).count());
    }
}
