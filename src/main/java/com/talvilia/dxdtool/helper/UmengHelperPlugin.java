/*
 * Exposes the Flutter method channel com.sm.dxd/umeng. Its only method, agree, first saves the
 * consent through MyPreferences, then starts the push agent, and answers true. Every other method
 * name is reported as not implemented.
 */
package com.talvilia.dxdtool.helper;

import android.content.Context;

import com.umeng.message.PushAgent;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 友盟插件：用户同意隐私协议后记录并启动推送
 */
public class UmengHelperPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    private Context context;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // The application context is kept because it outlives any single activity and the engine
        // binding.
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "com.sm.dxd/umeng");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Clearing the handler stops calls reaching a detached plugin; the channel field itself
        // stays set.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("agree".equals(call.method)) {
            // Consent is saved before the push agent starts, so the stored flag is already true
            // once push is running.
            MyPreferences.getInstance(context).setAgreePrivacyAgreement(true);
            PushAgent.getInstance(context).onAppStart();
            result.success(true);
        } else {
            // On the Dart side this shows up as a missing-plugin error for that method name.
            result.notImplemented();
        }
    }
}
