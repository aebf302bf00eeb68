/*
 * Tests the Douyin login bridge on the com.sm.dxd/tiktok channel. A Dart-side sendAuth makes the
 * host issue a DouYinOpenApi request carrying a fresh state. The reply arrives as an intent to
 * DouYinEntryActivity, which calls back to Dart with onAuthResponse. startApp opens MainActivity
 * and registers a Java handler in place of Dart that collects those callbacks; sendAuth records
 * the host's answer and returns the request's state; respond launches the entry activity with an
 * error code, a fixed auth code and a given state.
 */
package com.talvilia.dxdtool.douyinapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.talvilia.dxdtool.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

@RunWith(RobolectricTestRunner.class)
public class DouyinLoginTest {
    private final List<Object> authResponses = new ArrayList<>();
    private final List<Object> answers = new ArrayList<>();
    private BinaryMessenger messenger;

    @Before
    public void startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        // Acts as the Dart handler: every call the host makes on this channel must be
        // onAuthResponse, and its arguments are collected in order.
        messenger.setDartHandler("com.sm.dxd/tiktok", (call, result) -> {
            assertEquals("onAuthResponse", call.method);
            authResponses.add(call.arguments);
        });
    }

    private String sendAuth(String scope) {
        messenger.send("com.sm.dxd/tiktok", new MethodCall("sendAuth", scope), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                answers.add("error " + code);
            }

            @Override
            public void notImplemented() {
                answers.add("not implemented");
            }
        });
        // The request really sent must carry the scope Dart passed; its state is what a response
        // has to echo.
        assertEquals(scope, DouYinOpenApi.getLastRequest().scope);
        return DouYinOpenApi.getLastRequest().state;
    }

    private DouYinEntryActivity respond(int errorCode, String state) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DouYinEntryActivity.class)
            .putExtra(DouYinOpenApi.EXTRA_ERROR_CODE, errorCode)
            .putExtra(DouYinOpenApi.EXTRA_AUTH_CODE, "auth-code-1")
            .putExtra(DouYinOpenApi.EXTRA_STATE, state);
        return Robolectric.buildActivity(DouYinEntryActivity.class, intent).setup().get();
    }

    @Test
    public void matchingSuccessfulResponseGivesTheCodeOnce() {
        String first = sendAuth("user_info");
        // The state is 32 lowercase hex characters and differs on each request, so only the latest
        // request's state is pending.
        assertTrue(first.matches("[0-9a-f]{32}"));
        String state = sendAuth("user_info,mobile");
        assertNotEquals(first, state);

        // A success whose state matches the latest request yields the auth code once, and the
        // entry activity finishes.
        assertTrue(respond(0, state).isFinishing());
        assertEquals(List.of(Map.of("code", "auth-code-1")), authResponses);
        respond(0, state);
        // Replaying the same state yields an empty map, so a matching response is accepted only
        // once.
        assertEquals(Map.of(), authResponses.get(1));
    }

    @Test
    public void sendAuthAnswersOnceTheRequestIsSent() {
        sendAuth("user_info");
        assertEquals(List.of(true), answers);
    }

    @Test
    public void stateMismatchOrFailureGivesAnEmptyMap() {
        String state = sendAuth("user_info");
        // A state that was never issued, a failure code (-2), and then the right state after those
        // responses each yield an empty map, with no code.
        respond(0, "0123456789abcdef0123456789abcdef");
        respond(-2, state);
        respond(0, state);
        assertEquals(List.of(Map.of(), Map.of(), Map.of()), authResponses);
    }

    @Test
    public void intentWithoutResponseShowsTheErrorToast() {
        DouYinEntryActivity entry = Robolectric.buildActivity(DouYinEntryActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), DouYinEntryActivity.class)).setup().get();
        // An intent with no response extras shows the error toast, sends Dart nothing, and still
        // finishes the activity.
        assertEquals("Intent出错", ShadowToast.getTextOfLatestToast());
        assertTrue(authResponses.isEmpty());
        assertTrue(entry.isFinishing());
    }
}
