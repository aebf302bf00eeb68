/*
 * Drives MainActivity's Flutter platform channels from Java, standing in for the Dart side. call
 * sends a MethodCall through the engine's binary messenger and returns a Reply that records how
 * the host answered; Events collects what the host pushes on the event channel. The tests cover:
 * Umeng push starting only after "agree"; the bridging channel's channel, push_param, user_agent
 * and android_id methods; forwarding push messages to the newest listener; and MessageActivity
 * relaying a vendor push click. apkWithChannelBlock builds a minimal APK with a signing block, and
 * sourceDir is pointed at it so the channel lookup reads that file.
 */
package com.talvilia.dxdtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** What the Dart side got back from one method call. */
    static class Reply implements MethodChannel.Result {
        Object value;
        String errorCode;
        boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            errorCode = code;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }
    }

    /**
     * Records each event passed to success in arrival order; errors and end of stream are ignored.
     */
    static class Events implements EventChannel.EventSink {
        final List<Object> received = new ArrayList<>();

        @Override
        public void success(Object event) {
            received.add(event);
        }

        @Override
        public void error(String code, String message, Object details) {
        }

        @Override
        public void endOfStream() {
        }
    }

    static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static Reply call(MainActivity activity, String channel, String method, Object args) {
        Reply reply = new Reply();
        // Tests read the Reply right after call returns, so they rely on the host answering
        // synchronously within send.
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger()
            .send(channel, new MethodCall(method, args), reply);
        return reply;
    }

    @Test
    public void pushStartsOnlyAfterTheUserAgrees() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity first = start(null);
        // Before the user agrees, opening the activity does not start push.
        assertEquals(0, PushAgent.getInstance(app).getAppStartCount());

        // "agree" answers true and starts push once. After that, each new MainActivity starts it
        // again, raising the count to 2.
        assertEquals(true, call(first, "com.sm.dxd/umeng", "agree", null).value);
        assertEquals(1, PushAgent.getInstance(app).getAppStartCount());
        start(null);
        assertEquals(2, PushAgent.getInstance(app).getAppStartCount());
        // A method the umeng channel does not know is answered with notImplemented.
        assertTrue(call(first, "com.sm.dxd/umeng", "other", null).notImplemented);
    }

    @Test
    public void channelComesFromTheApkSigningBlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = start(null);
        File apk = File.createTempFile("app", ".apk");
        Files.write(apk.toPath(), apkWithChannelBlock("{\"channel\":\"huawei\"}"));
        // The channel lookup reads the APK at the application's sourceDir, so pointing it at the
        // temp file makes that file the one inspected.
        app.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("huawei", call(activity, "com.sm.dxd/bridging", "channel", null).value);

        // The rewritten file still has a signing block, but under a different pair id. The lookup
        // then answers success with null rather than an error.
        Files.write(apk.toPath(), apkWithChannelBlock(null));
        Reply reply = call(activity, "com.sm.dxd/bridging", "channel", null);
        assertNull(reply.value);
        assertNull(reply.errorCode);
    }

    @Test
    public void pushParamIsTheLaunchParameterOrErrorZero() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
            .putExtra(MainActivity.INIT_PARAMS, "{\"id\":7}");
        // The INIT_PARAMS extra from the launch intent is returned unchanged as the push
        // parameter.
        assertEquals("{\"id\":7}", call(start(intent), "com.sm.dxd/bridging", "push_param", null).value);

        Reply none = call(start(null), "com.sm.dxd/bridging", "push_param", null);
        // Without that extra, push_param fails with error code "0" and no value.
        assertEquals("0", none.errorCode);
        assertNull(none.value);
    }

    @Test
    public void userAgentAndAndroidIdAreTheHostsValues() {
        // The http.agent system property and the secure ANDROID_ID are set before the activity
        // starts, and the host returns exactly these values.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; Android 15)");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
            Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        MainActivity activity = start(null);
        assertEquals("Dalvik/2.1.0 (Linux; Android 15)",
            call(activity, "com.sm.dxd/bridging", "user_agent", null).value);
        assertEquals("a1b2c3d4e5f60718", call(activity, "com.sm.dxd/bridging", "android_id", null).value);
    }

    @Test
    public void pushMessagesReachTheLatestListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = start(null);
        BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        Events first = new Events();
        // Registers the first sink; a later listen on the same channel replaces it, as the second
        // half of the test shows.
        messenger.listen("com.sm.dxd/event", null, first);

        JSONObject custom = new JSONObject("{\"display_type\":\"custom\",\"body\":{\"custom\":\"hi\"}}");
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, new UMessage(custom));
        JSONObject launch = new JSONObject("{\"display_type\":\"notification\",\"body\":{\"after_open\":\"go_app\"}}");
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, new UMessage(launch));
        // A go_url click opens its url and is not a launch-app click, so Dart is not told.
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, new UMessage(new JSONObject(
            "{\"display_type\":\"notification\",\"body\":{\"after_open\":\"go_url\",\"url\":\"http://127.0.0.1:1/\"}}")));
        // Only the custom message and the go_app click reach Dart, in that order, each as its
        // message JSON converted to a string.
        assertEquals(List.of(custom.toString(), launch.toString()), first.received);

        Events second = new Events();
        messenger.listen("com.sm.dxd/event", null, second);
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, new UMessage(custom));
        // Once the second sink listens, the first one receives nothing more.
        assertEquals(2, first.received.size());
        assertEquals(List.of(custom.toString()), second.received);
        // A notification shown, not custom, is not forwarded.
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app,
            new UMessage(new JSONObject("{\"display_type\":\"notification\"}")));
        // Its count stays 1 because a notification message, unlike a custom one, is not passed on.
        assertEquals(1, second.received.size());
    }

    @Test
    public void vendorPushClickRelaysTheBodyToMainActivity() {
        Intent click = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
            .putExtra("body", "{\"msg_id\":\"u1\"}");
        MessageActivity relay = Robolectric.buildActivity(MessageActivity.class, click).setup().get();
        // MessageActivity finishes at once and starts MainActivity, carrying the body so
        // push_param returns it.
        assertTrue(relay.isFinishing());
        Intent next = Shadows.shadowOf(relay).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"msg_id\":\"u1\"}",
            call(start(next), "com.sm.dxd/bridging", "push_param", null).value);
    }

    /** A zip whose APK signing block holds the channel pair (id 0x71777777) when json is given. */
    static byte[] apkWithChannelBlock(String json) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[] {1, 2, 3});
            out.closeEntry();
        }
        byte[] bytes = zip.toByteArray();
        ByteBuffer in = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // With no zip comment, which ZipOutputStream omits unless one is set, the
        // end-of-central-directory record is the file's last 22 bytes; offset 16 inside it holds
        // the central directory's start.
        int eocd = bytes.length - 22;
        int cdOffset = in.getInt(eocd + 16);
        // With no json, the block still gets one pair, holding an empty value under a different
        // id, so the lookup finds a block but no channel pair.
        byte[] value = (json == null ? "" : json).getBytes("UTF-8");
        int id = json == null ? 0x7109871a : 0x71777777;
        // One pair is an 8-byte length, a 4-byte id and the value. For a 7-byte value, pairs is
        // 19.
        int pairs = 12 + value.length;
        // The block adds an 8-byte leading size, the pairs, an 8-byte trailing size and the
        // 16-byte magic. For pairs 19, that is 8 + 19 + 24 = 51 bytes.
        ByteBuffer block = ByteBuffer.allocate(8 + pairs + 24).order(ByteOrder.LITTLE_ENDIAN);
        // Both size fields count everything after the leading one: the pairs plus 24 (size field
        // and magic). The pair length, 4 + value length, covers the id and the value.
        block.putLong(pairs + 24).putLong(4 + value.length).putInt(id).put(value)
            .putLong(pairs + 24).put("APK Sig Block 42".getBytes("US-ASCII"));
        ByteBuffer apk = ByteBuffer.allocate(bytes.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // The signing block sits right before the central directory, so the zip is split at
        // cdOffset and the block inserted there.
        apk.put(bytes, 0, cdOffset).put(block.array()).put(bytes, cdOffset, bytes.length - cdOffset);
        // The end record has moved down by the block's size, and its central directory offset must
        // point past the block, or the zip would no longer be found.
        apk.putInt(eocd + block.capacity() + 16, cdOffset + block.capacity());
        return apk.array();
    }
}
