/*
 * Reads back the event reports the SDK uploads to the test server and checks which calls produce
 * them. uploadedEvents gunzips every request sent to HttpConfig.UPLOAD_PATH and flattens the JSON
 * batches into one list; indexOf searches that list by event name and a predicate on its data;
 * awaitEvents polls uploadedEvents through AdTestSupport.waitUntil until a condition holds, and
 * awaitEvent builds on it. Each test points HttpConfig's baseUrl at the server and calls
 * SdkInitTest.freshProcess before YHCAdSdk.init, so init runs again. Ids built from
 * System.nanoTime keep one test's events apart from any others that the server's notices hold.
 */
package com.ixtevo.yhcadsdk.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixtevo.yhcadsdk.AdTestSupport;
import com.ixtevo.yhcadsdk.sdk.base.SdkConfig;
import com.ixtevo.yhcadsdk.sdk.base.api.YHCCustomController;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;

import ad.sdk.internal.http.HttpConfig;
import adserver.AdServer;

/** Event reports reach the upload stand-in, gzipped JSON, only while reporting (debug) is on. */
@RunWith(RobolectricTestRunner.class)
public class SdkReportingTest {

    /** Every event uploaded to the stand-in so far, in arrival order: {name, data, time}. */
    public static List<JSONObject> uploadedEvents() throws Exception {
        List<JSONObject> events = new ArrayList<>();
        for (AdServer.Request request : AdTestSupport.server().notices()) {
            // Only bodies posted to the upload path are event batches; every other request the
            // server recorded is skipped.
            if (!HttpConfig.UPLOAD_PATH.equals(request.path)) {
                continue;
            }
            // Each upload must declare gzip encoding, because the body is decompressed below
            // without any fallback.
            assertEquals("gzip", request.headers.get("Content-Encoding").get(0));
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(request.body))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // transferTo reads the whole decompressed body first, because the batch is parsed
                // as one JSON array.
                in.transferTo(out);
                // Events are appended batch by batch in request order, so a list index reflects
                // arrival order, not each event's time field.
                JSONArray batch = new JSONArray(out.toString(StandardCharsets.UTF_8));
                for (int i = 0; i < batch.length(); i++) {
                    events.add(batch.getJSONObject(i));
                }
            }
        }
        return events;
    }

    /** Index of the first uploaded event with this name whose data matches, or -1. */
    public static int indexOf(List<JSONObject> events, String name, Predicate<JSONObject> data) {
        for (int i = 0; i < events.size(); i++) {
            // optString returns "" for a missing name, and optJSONObject returns null for missing
            // data, so the predicate can be passed null.
            if (name.equals(events.get(i).optString("name")) && data.test(events.get(i).optJSONObject("data"))) {
                return i;
            }
        }
        return -1;
    }

    /** Waits until the uploaded events satisfy done and returns them. */
    static List<JSONObject> awaitEvents(Predicate<List<JSONObject>> done) {
        // A one-element list holds the latest snapshot so the lambda can replace it on each poll,
        // since it cannot assign a captured local; it starts as an empty list.
        List<List<JSONObject>> seen = new ArrayList<>(List.of(List.of()));
        AdTestSupport.waitUntil(() -> {
            try {
                // Every poll re-reads all uploads. A decode failure is rethrown as an unchecked
                // AssertionError, because the polling lambda cannot throw checked exceptions.
                seen.set(0, uploadedEvents());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return done.test(seen.get(0));
        });
        // Returns the snapshot that satisfied done, not a fresh read, so callers index into
        // exactly the list that was checked.
        return seen.get(0);
    }

    /** Waits until such an event has been uploaded and returns its data. */
    public static JSONObject awaitEvent(String name, Predicate<JSONObject> data) {
        List<JSONObject> events = awaitEvents(all -> indexOf(all, name, data) >= 0);
        // indexOf runs again on that snapshot and must find a match, since done tested the same
        // list; when several events match, the first one uploaded wins.
        return events.get(indexOf(events, name, data)).optJSONObject("data");
    }

    static SdkConfig config(String appId, boolean debug, String oaid) {
        // The anonymous controller supplies the OAID that the init event reports as m_oaid, which
        // the first test matches on.
        return new SdkConfig.Builder().appId(appId).debug(debug).customController(new YHCCustomController() {
            @Override
            public String getDevOaid() {
                return oaid;
            }
        }).build();
    }

    @Test
    public void initAndCreateAdNativeAreUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpConfig.getInstance().baseUrl = AdTestSupport.server().baseUrl();
        String id = "rep-" + System.nanoTime();
        SdkInitTest.freshProcess();

        assertTrue(YHCAdSdk.init(app, config(id, true, id + "-oaid")));
        YHCAdSdk.getLoadManager().createAdNative(app);

        // The init event carries the OAID the controller returned, here the app id plus "-oaid".
        awaitEvent("init", data -> (id + "-oaid").equals(data.optString("m_oaid")));
        // apiCalled "init" for this app id, then an apiCalled "createAdNative". Batches are uploaded
        // concurrently, so their arrival order may differ from the events' times.
        Predicate<JSONObject> initCall = data -> "init".equals(data.optString("a_m")) && id.equals(data.optString("a_i"));
        List<JSONObject> events = awaitEvents(all -> indexOf(all, "apiCalled", initCall) >= 0);
        // The init call's event time is the lower bound for the createAdNative event, because
        // upload arrival order cannot be relied on.
        long initTime = events.get(indexOf(events, "apiCalled", initCall)).optLong("time");
        // Compares event times rather than list positions. An apiCalled event for createAdNative
        // must be stamped no earlier than the init call.
        awaitEvents(all -> all.stream().anyMatch(e -> "apiCalled".equals(e.optString("name"))
                && "createAdNative".equals(e.optJSONObject("data").optString("a_m")) && e.optLong("time") >= initTime));
    }

    @Test
    public void reportingOffUploadsNoReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpConfig.getInstance().baseUrl = AdTestSupport.server().baseUrl();
        String quiet = "quiet-" + System.nanoTime();
        SdkInitTest.freshProcess();

        // debug false turns reporting off, so neither this init nor the createAdNative call after
        // it may show up in the uploads.
        assertTrue(YHCAdSdk.init(app, config(quiet, false, quiet)));
        YHCAdSdk.getLoadManager().createAdNative(app);
        // Reporting on again: this init's report is queued after anything the quiet calls queued.
        String loud = "loud-" + System.nanoTime();
        SdkInitTest.freshProcess();
        assertTrue(YHCAdSdk.init(app, config(loud, true, loud)));
        // Once the loud init's event has arrived, anything the quiet calls queued earlier would
        // already have been uploaded.
        awaitEvent("apiCalled", data -> loud.equals(data.optString("a_i")));

        // A single read after that wait is enough: a quiet event that is missing now was never
        // uploaded.
        List<JSONObject> events = uploadedEvents();
        assertEquals(-1, indexOf(events, "apiCalled", data -> quiet.equals(data.optString("a_i"))));
        assertEquals(-1, indexOf(events, "init", data -> quiet.equals(data.optString("m_oaid"))));
        // A non-empty list shows uploads were actually read, so the two -1 results do not pass
        // merely because nothing arrived.
        assertFalse(events.isEmpty());
    }
}
