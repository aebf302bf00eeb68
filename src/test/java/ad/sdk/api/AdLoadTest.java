/*
 * Every test loads through the YHCAdNative that initSdk returns and records each listener call (an
 * ad, a list of ads or an error) in got. awaitOne waits on got, then requires it to hold exactly
 * one entry. Answers are built by ad(), whose win and loss URLs carry the __FF_PRICE__ macro, and
 * slot() always sets floor 15. Each test uses its own slot names, so lookups in the server's
 * request and notice logs match only that test's traffic. Changes to the AdDispatcher singleton's
 * interceptor config are undone in finally blocks, so they cannot outlast the test.
 */
package ad.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixtevo.yhcadsdk.AdTestSupport;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.AdSlot;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdNative;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCClientBidding;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCFeedAd;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCIBaseAd;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCInterstitialAd;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCRewardVideoAd;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCSplashAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ad.wrapper.AdBase;
import ad.wrapper.AdDispatcher;
import ads.creative.proto.AdMaterial;
import ads.creative.proto.AdResponse;
import ads.creative.proto.TemplateId;
import adserver.AdServer;
import app.abtest.InterceptorConfigFeature;
import app.abtest.RangeFeature;
import app.abtest.CountFeature;

/**
 * The four loads through YHCAdSdk.getLoadManager().createAdNative against the ad-server stand-in,
 * their gates and error paths, and what every loaded ad offers (readiness, ids, bidding, destroy).
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {
    /**
     * answerAds and answerServerError on it set the reply that the loads which follow receive.
     */
    private AdServer server;
    /**
     * Built afresh before each test by initSdk, with debug false.
     */
    private YHCAdNative adNative;
    /** What the listeners heard: ads, lists of ads or errors, in order. */
    private final List<Object> got = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        server = AdTestSupport.server();
        adNative = AdTestSupport.initSdk(false);
    }

    private AdResponse ad(String slot, String adId, long ecpm, TemplateId template) {
        // A 60 s life outlasts any clock movement in these tests; only the expiry test passes a
        // shorter time of its own.
        return ad(slot, adId, ecpm, template, 60);
    }

    private AdResponse ad(String slot, String adId, long ecpm, TemplateId template, int expireSeconds) {
        String base = server.baseUrl();
        // Material type 3 is what assertAdFrom expects. The __FF_PRICE__ macro stays in both URLs
        // so that win and loss can put the price in, as the bidding test checks.
        return AdResponse.newBuilder().setAdSlotId(slot).setAdId(adId).setEcpm(ecpm).setExpireSeconds(expireSeconds)
                .setWinUrl(base + "/win?slot=" + slot + "&p=__FF_PRICE__")
                .setLossUrl(base + "/loss?slot=" + slot + "&p=__FF_PRICE__")
                .setAdm(AdMaterial.newBuilder().setTitle("t-" + adId).setTemplateId(template).setMaterialType(3).build())
                .build();
    }

    private static AdSlot slot(String id) {
        // A floor of 15 is the value assertRequested expects on every request.
        return new AdSlot.Builder().setAdSlotId(id).setPriceFloor(15).build();
    }

    private AdServer.Request adRequestFor(String slot) {
        // Takes the first request logged for the slot; since slot names are unique per test, that
        // is this load's request.
        for (AdServer.Request request : server.adRequests()) {
            if (slot.equals(request.adSlotId)) {
                return request;
            }
        }
        // Throwing instead of returning null makes a missing request fail with the slot named in
        // the message.
        throw new AssertionError("no ad request for " + slot);
    }

    /** The ad request carries the app id, the slot, the floor and the load's ad type. */
    private void assertRequested(String slot, int adType) {
        AdServer.Request request = adRequestFor(slot);
        assertEquals(AdTestSupport.APP_ID, request.appId);
        assertEquals(15, request.priceFloor);
        // The tests below fix the ad types as 1 splash, 2 feed, 3 interstitial and 4 reward video.
        assertEquals(adType, request.adType);
    }

    private YHCAdNative.SplashAdListener splashListener() {
        return new YHCAdNative.SplashAdListener() {
            public void onSplashLoadFail(YHCAdError err) { got.add(err); }
            public void onSplashLoadSuccess(YHCSplashAd ad) { got.add(ad); }
        };
    }

    private YHCAdNative.FeedAdListener feedListener() {
        return new YHCAdNative.FeedAdListener() {
            public void onFeedLoadSuccess(List<YHCFeedAd> ads) { got.add(ads); }
            public void onFeedLoadFail(YHCAdError err) { got.add(err); }
        };
    }

    private YHCAdNative.InterstitialAdListener interListener() {
        return new YHCAdNative.InterstitialAdListener() {
            public void onInterstitialLoadSuccess(YHCInterstitialAd ad) { got.add(ad); }
            public void onInterstitialLoadFail(YHCAdError err) { got.add(err); }
        };
    }

    private YHCAdNative.RewardVideoAdListener rewardListener() {
        return new YHCAdNative.RewardVideoAdListener() {
            public void onRewardVideoLoadSuccess(YHCRewardVideoAd ad) { got.add(ad); }
            public void onRewardVideoLoadFail(YHCAdError err) { got.add(err); }
        };
    }

    private Object awaitOne() {
        // Waits until anything at all is heard, then requires exactly one entry, so an extra
        // callback that has already arrived fails the test.
        AdTestSupport.waitUntil(() -> !got.isEmpty());
        assertEquals(1, got.size());
        return got.get(0);
    }

    private void assertAdFrom(Object heard, Class<?> type, String slot, String adId, long ecpm) {
        // The message names what actually arrived, which is a YHCAdError when the load failed.
        assertTrue("expected " + type.getSimpleName() + " but got " + heard, type.isInstance(heard));
        YHCIBaseAd ad = (YHCIBaseAd) heard;
        assertEquals(slot, ad.getAdSlotAd());
        assertTrue(ad.isAdReady());
        // Request ids begin with req-; the expiry test shows that two loads of one slot receive
        // different ids.
        assertTrue(ad.getRequestId().startsWith("req-"));
        assertEquals(ecpm, ((YHCClientBidding) ad).getEcpm());
        assertEquals(3, ((YHCClientBidding) ad).getMaterialType());
        // The AdBase cast reaches the wrapped AdResponse, which ties the heard ad to the answer
        // with this ad id.
        assertEquals(adId, ((AdBase) ad).adResponse.getAdId());
    }

    @Test
    public void splashLoadGivesSplashAdFromAnswer() {
        server.answerAds(ad("load-splash", "s1", 31, TemplateId.SPLASH_IMAGE));
        adNative.loadSplashAd(slot("load-splash"), splashListener());
        assertAdFrom(awaitOne(), YHCSplashAd.class, "load-splash", "s1", 31);
        assertRequested("load-splash", 1);
    }

    @Test
    public void feedLoadGivesOneFeedAdPerAnswerAd() {
        server.answerAds(ad("load-feed", "f1", 41, TemplateId.FEED_THREE_IMG),
                ad("load-feed", "f2", 42, TemplateId.FEED_TXT_FLOAT));
        adNative.loadFeedAd(slot("load-feed"), feedListener());
        // The feed listener is called once with the whole list, so awaitOne returns the list. The
        // ads keep the answer's order, f1 then f2.
        List<?> ads = (List<?>) awaitOne();
        assertEquals(2, ads.size());
        assertAdFrom(ads.get(0), YHCFeedAd.class, "load-feed", "f1", 41);
        assertAdFrom(ads.get(1), YHCFeedAd.class, "load-feed", "f2", 42);
        // Both ads come from one answer, so they share its request id.
        assertEquals(((YHCFeedAd) ads.get(0)).getRequestId(), ((YHCFeedAd) ads.get(1)).getRequestId());
        assertRequested("load-feed", 2);
    }

    @Test
    public void interstitialLoadGivesInterstitialAdFromAnswer() {
        server.answerAds(ad("load-inter", "i1", 51, TemplateId.INTER_IMAGE));
        adNative.loadInterstitialVideoAd(slot("load-inter"), interListener());
        assertAdFrom(awaitOne(), YHCInterstitialAd.class, "load-inter", "i1", 51);
        assertRequested("load-inter", 3);
    }

    @Test
    public void rewardLoadGivesRewardAdFromAnswer() {
        server.answerAds(ad("load-reward", "r1", 61, TemplateId.REWARD_FULL));
        adNative.loadRewardVideoAd(slot("load-reward"), rewardListener());
        assertAdFrom(awaitOne(), YHCRewardVideoAd.class, "load-reward", "r1", 61);
        assertRequested("load-reward", 4);
    }

    /** No ads (the loaders that take the first ad) and a server error both reach onXxxLoadFail. */
    @Test
    public void emptyAnswerAndServerErrorReachLoadFail() {
        // An answer with no ads: splash and reward take the first ad, so with none both fail with
        // 20001.
        server.answerAds();
        adNative.loadSplashAd(slot("nofill-splash"), splashListener());
        assertEquals(20001, ((YHCAdError) awaitOne()).getCode());
        got.clear();
        adNative.loadRewardVideoAd(slot("nofill-reward"), rewardListener());
        assertEquals(20001, ((YHCAdError) awaitOne()).getCode());
        got.clear();
        // The HTTP status 500 becomes the error code for both the feed load and the interstitial
        // load.
        server.answerServerError(500);
        try {
            adNative.loadFeedAd(slot("error-feed"), feedListener());
            assertEquals(500, ((YHCAdError) awaitOne()).getCode());
            got.clear();
            adNative.loadInterstitialVideoAd(slot("error-inter"), interListener());
            assertEquals(500, ((YHCAdError) awaitOne()).getCode());
        } finally {
            // Putting back an empty answer keeps the 500 from reaching later tests that use the
            // same server.
            server.answerAds();
        }
    }

    /** With FireFly off every load fails at once with 30000 and asks the server nothing. */
    @Test
    public void fireFlyOffFailsEveryLoadAtOnce() {
        InterceptorConfigFeature config = AdDispatcher.getInstance().getInterceptorConfig();
        // The request count before the loads lets the end check show whether any load reached the
        // server.
        int before = server.adRequests().size();
        int fireFly = config.fireFly;
        // -1 switches FireFly off, which closes the gate for all four ad types.
        config.fireFly = -1;
        try {
            adNative.loadSplashAd(slot("ff-splash"), splashListener());
            adNative.loadFeedAd(slot("ff-feed"), feedListener());
            adNative.loadInterstitialVideoAd(slot("ff-inter"), interListener());
            adNative.loadRewardVideoAd(slot("ff-reward"), rewardListener());
        } finally {
            // Restored before any assertion, so a failing assertion cannot leave FireFly off for
            // other tests.
            config.fireFly = fireFly;
        }
        // All four errors are in got with no wait and no looper idling, so the gate fails each
        // load within the load call itself.
        assertEquals(4, got.size());
        for (Object heard : got) {
            assertEquals(30000, ((YHCAdError) heard).getCode());
        }
        // Runs anything posted to the main looper, so a request sent late would still show up in
        // the count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.adRequests().size());
    }

    /** A type whose state is -1 fails at once with 30000; back at 0 it loads again. */
    @Test
    public void typeStateMinusOneFailsThatTypeAtOnce() {
        InterceptorConfigFeature config = AdDispatcher.getInstance().getInterceptorConfig();
        // splash and reward are replaced with fresh features and saved whole. feed and inter are
        // changed in place, so only their state values are saved.
        CountFeature splash = config.splash;
        RangeFeature reward = config.reward;
        int feedState = config.getFeed().state;
        int interState = config.getInter().state;
        config.splash = new CountFeature();
        config.reward = new RangeFeature();
        config.splash.state = -1;
        config.reward.state = -1;
        config.getFeed().state = -1;
        config.getInter().state = -1;
        try {
            adNative.loadSplashAd(slot("state-splash"), splashListener());
            adNative.loadFeedAd(slot("state-feed"), feedListener());
            adNative.loadInterstitialVideoAd(slot("state-inter"), interListener());
            adNative.loadRewardVideoAd(slot("state-reward"), rewardListener());
            assertEquals(4, got.size());
            for (Object heard : got) {
                assertEquals(30000, ((YHCAdError) heard).getCode());
            }
            got.clear();
            // Only splash is reopened; the other three stay at -1 until the finally block.
            config.splash.state = 0;
            server.answerAds(ad("state-open", "o1", 11, TemplateId.SPLASH_IMAGE));
            adNative.loadSplashAd(slot("state-open"), splashListener());
            assertTrue(awaitOne() instanceof YHCSplashAd);
            // Even after the successful splash load, none of the four blocked slots appears among
            // the server's ad requests.
            for (AdServer.Request request : server.adRequests()) {
                assertFalse(request.adSlotId, request.adSlotId.matches("state-(splash|feed|inter|reward)"));
            }
        } finally {
            config.splash = splash;
            config.reward = reward;
            config.getFeed().state = feedState;
            config.getInter().state = interState;
        }
    }

    /** win and loss send their notices to the ad's URLs with the price in the macro and the extras. */
    @Test
    public void winAndLossSendNoticesWithPriceAndExtras() {
        server.answerAds(ad("bid-feed", "b1", 70, TemplateId.FEED_THREE_IMG));
        adNative.loadFeedAd(slot("bid-feed"), feedListener());
        YHCFeedAd ad = (YHCFeedAd) ((List<?>) awaitOne()).get(0);
        Map<String, Object> extras = new HashMap<>();
        extras.put("adn", 2);
        // win(55) and loss(90) replace __FF_PRICE__ with the given price and append each extra as
        // key=value. The win notice therefore reads slot=bid-feed&p=55&adn=2.
        ad.win(55, extras);
        ad.loss(90, extras);
        // Notices are sent off the test thread, so the test polls until both have arrived.
        AdTestSupport.waitUntil(() -> notice("/win") != null && notice("/loss") != null);
        assertEquals("slot=bid-feed&p=55&adn=2", notice("/win").query);
        assertEquals("slot=bid-feed&p=90&adn=2", notice("/loss").query);
        assertEquals("GET", notice("/win").method);
    }

    private AdServer.Request notice(String path) {
        for (AdServer.Request request : server.notices()) {
            // The query must also contain slot=bid-feed, so other notices on the same path are
            // skipped.
            if (path.equals(request.path) && request.query != null && request.query.contains("slot=bid-feed")) {
                return request;
            }
        }
        return null;
    }

    /**
     * An ad stops being ready once its expireSeconds have passed, and a show then reports the
     * expiry to the interaction listener; after destroy the listener hears nothing.
     */
    @Test
    public void expiredAdIsNotReadyAndDestroyDetachesListener() {
        // This answer lives for 5 s, which the clock steps below straddle.
        server.answerAds(ad("expire-inter", "e1", 20, TemplateId.INTER_IMAGE, 5));
        adNative.loadInterstitialVideoAd(slot("expire-inter"), interListener());
        YHCInterstitialAd first = (YHCInterstitialAd) awaitOne();
        got.clear();
        // A second load of the same slot asks the server again, and its different request id shows
        // it is a new ad, not the first one reused.
        adNative.loadInterstitialVideoAd(slot("expire-inter"), interListener());
        YHCInterstitialAd second = (YHCInterstitialAd) awaitOne();
        assertNotEquals(first.getRequestId(), second.getRequestId());
        got.clear();
        // 4 s after loading, inside the 5 s life, the ad is still ready; 2 s more makes 6 s, and
        // it is no longer ready.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertTrue(first.isAdReady());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(first.isAdReady());

        // A real, started activity lets the show get past the activity check, so the error it
        // reports comes from the expiry.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<YHCAdError> showErrors = new ArrayList<>();
        YHCInterstitialAd.InterstitialAdInteractionListener listener =
                new YHCInterstitialAd.InterstitialAdInteractionListener() {
                    public void onAdShow() { }
                    public void onAdClicked() { }
                    public void onAdShowError(YHCAdError err) { showErrors.add(err); }
                    public void onAdClose() { }
                    public void onVideoComplete() { }
                };
        first.setInterstitialAdInteractionListener(listener);
        first.showInterstitialAd(activity);
        // The show error is delivered through the main looper, so the looper is idled before
        // counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, showErrors.size());
        assertEquals(20009, showErrors.get(0).getCode());

        second.setInterstitialAdInteractionListener(listener);
        // second has expired too, but once destroyed its show reaches no listener, so the count
        // stays at 1.
        second.destroy();
        second.showInterstitialAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, showErrors.size());
    }
}
