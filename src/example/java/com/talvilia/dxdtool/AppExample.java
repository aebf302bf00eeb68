/*
 * Boots MainActivity under Robolectric and plays the Dart side by sending method calls through its
 * engine's BinaryMessenger, printing each reply through call. It checks push start counts around
 * the agree call, queries the bridging channel, and listens on the event channel while a push
 * message and a notification click go to the PushAgent handlers. It then drives the Douyin
 * authorize round trip through DouYinEntryActivity and relays a vendor click through
 * MessageActivity into a second MainActivity. messenger must be retaken whenever a new
 * MainActivity is built.
 */
package com.talvilia.dxdtool;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.talvilia.dxdtool.douyinapi.DouYinEntryActivity;
import com.talvilia.dxdtool.push.MessageActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Starts the app as Android would (Robolectric is the host) and plays the Dart side on the Flutter
 * stand-in's messenger, printing what comes back. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    private BinaryMessenger messenger;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before any activity is built; a System property stays set for the rest of the JVM.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Pixel 8)");
        // Writes ANDROID_ID into Robolectric's settings provider, so reads of it in this run get
        // this fixed value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = main.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        // Start counts read before and after agree show whether the agree call is what starts
        // push.
        System.out.println("push started before agreement: " + PushAgent.getInstance(app).getAppStartCount());
        call("com.sm.dxd/umeng", "agree", null);
        System.out.println("push started after agreement: " + PushAgent.getInstance(app).getAppStartCount());

        // Each bridging method is sent with null arguments; replies print as success, error or not
        // implemented.
        for (String method : new String[] {"channel", "push_param", "user_agent", "android_id"}) {
            call("com.sm.dxd/bridging", method, null);
        }

        // The sink is registered before the push messages below, so events they send to Dart are
        // printed; errors and end of stream are dropped.
        messenger.listen("com.sm.dxd/event", null, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                System.out.println("event: " + event);
            }

            @Override
            public void error(String code, String message, Object details) {
            }

            @Override
            public void endOfStream() {
            }
        });
        PushAgent agent = PushAgent.getInstance(app);
        // A custom message goes to the message handler and a notification click to the click
        // handler of the same PushAgent instance.
        agent.getMessageHandler().handleMessage(app, new UMessage(
            new JSONObject("{\"display_type\":\"custom\",\"body\":{\"custom\":\"coupon\"}}")));
        agent.getNotificationClickHandler().handleMessage(app, new UMessage(
            new JSONObject("{\"display_type\":\"notification\",\"body\":{\"after_open\":\"go_app\"}}")));

        // Prints every call the Java side makes to Dart on the tiktok channel.
        messenger.setDartHandler("com.sm.dxd/tiktok",
            (call, result) -> System.out.println("Dart got " + call.method + " " + call.arguments));
        call("com.sm.dxd/tiktok", "sendAuth", "user_info");
        // The state of the last authorize request is fed back in the entry Intent, so this round
        // trip carries the state the request was sent with.
        String state = DouYinOpenApi.getLastRequest().state;
        System.out.println("Douyin authorize: scope=" + DouYinOpenApi.getLastRequest().scope + " state=" + state);
        Robolectric.buildActivity(DouYinEntryActivity.class, new Intent(app, DouYinEntryActivity.class)
            .putExtra(DouYinOpenApi.EXTRA_ERROR_CODE, 0)
            .putExtra(DouYinOpenApi.EXTRA_AUTH_CODE, "douyin-code")
            .putExtra(DouYinOpenApi.EXTRA_STATE, state)).setup();
        // This second entry activity gets no extras; the toast printed next is the latest shown by
        // either entry activity.
        Robolectric.buildActivity(DouYinEntryActivity.class, new Intent(app, DouYinEntryActivity.class)).setup();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        MessageActivity relay = Robolectric.buildActivity(MessageActivity.class,
            new Intent(app, MessageActivity.class).putExtra("body", "{\"msg_id\":\"vendor-1\"}")).setup().get();
        // next is null if the relay started nothing, and the print then throws
        // NullPointerException.
        Intent next = Shadows.shadowOf(relay).getNextStartedActivity();
        System.out.println("vendor click relay finished: " + relay.isFinishing() + ", starts " + next.getComponent());
        // The relayed Intent builds a new MainActivity, whose own engine messenger replaces the
        // old one before push_param is asked again.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        messenger = main.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        call("com.sm.dxd/bridging", "push_param", null);
    }

    private void call(String channel, String method, Object arguments) {
        messenger.send(channel, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println(channel + " " + method + " -> " + result);
            }

            @Override
            public void error(String code, String message, Object details) {
                System.out.println(channel + " " + method + " -> error " + code + " " + message);
            }

            @Override
            public void notImplemented() {
                System.out.println(channel + " " + method + " -> not implemented");
            }
        });
    }
}
