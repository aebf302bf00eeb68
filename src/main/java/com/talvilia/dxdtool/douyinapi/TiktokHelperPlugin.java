/*
 * Bridges Dart and the Douyin SDK for sign-in. Dart calls sendAuth over the method channel, and a
 * fresh random state is stored in authState and sent with the authorization request. The SDK's
 * answer later arrives through DouYinEntryActivity, and TiktokResponseHandler matches it against
 * authState before calling Dart back over the same static channel. sendAuth needs
 * onAttachedToActivity to have run first; otherwise the null SDK object throws and Dart gets an
 * error.
 */
package com.talvilia.dxdtool.douyinapi;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.security.SecureRandom;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class TiktokHelperPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    /**
     * Static so that TiktokResponseHandler, which holds no plugin instance, can call into Dart. It
     * is replaced each time the plugin attaches to an engine.
     */
    public static MethodChannel channel;
    private static final String TAG = "TiktokHelperPlugin";
    private static final SecureRandom RANDOM = new SecureRandom();
    // State of the authorization request that is currently pending
    static volatile String authState;
    private Activity activity;
    /**
     * OpenApi
     */
    DouYinOpenApi douYinOpenApi;


    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Log.e(TAG, "onAttachedToEngine");
        channel = new MethodChannel(binding.getBinaryMessenger(), "com.sm.dxd/tiktok");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Log.e(TAG, "onMethodCall:" + call.method);
        try {
            if ("sendAuth".equals(call.method)) {
                // The call arguments are used as the scope; null arguments throw and end in the
                // catch below, which answers with an error. Otherwise Dart gets whether the request
                // was sent; the code itself arrives later as onAuthResponse.
                result.success(sendAuth(call.arguments.toString()));
                return;
            }
            result.notImplemented();
        } catch (Exception e) {
            Log.e(TAG, "Exception:" + e.getMessage());
            result.error("-1", e.getMessage(), null);
        }
    }

    // Starts Douyin authorization; the result arrives via DouYinEntryActivity
    private boolean sendAuth(String scope) {
        Authorization.Request request = new Authorization.Request();
        request.scope = scope;
        String state = newState();
        // Storing the state replaces any earlier pending one, so a reply to an older request no
        // longer matches and yields no code.
        authState = state;
        request.state = state;
        // Returns whether the SDK could send the request, and this is the value Dart receives from
        // sendAuth.
        return douYinOpenApi.authorize(request);
    }

    private static String newState() {
        // The 16 random bytes become 32 lowercase hex characters. Masking with 0xff turns a
        // negative byte such as -1 into 255, printed as ff, so each byte takes exactly two digits.
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        Log.e(TAG, "onAttachedToActivity");
        activity = binding.getActivity();
        // The SDK object is bound to the host activity, and sendAuth relies on it being set here.
        douYinOpenApi = DouYinOpenApiFactory.create(activity);

    }


    public void invokeMethod(String method, Object arguments) {

    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    }

    @Override
    public void onDetachedFromActivity() {

    }


}
