/*
 * Hosts the Flutter UI and connects it to native code. start passes a push payload as an intent
 * extra, and configureFlutterEngine reads it back and registers two plugins. It also sets up a
 * method channel that answers queries for the distribution channel, the push payload, the user
 * agent and the device id, plus an event channel that forwards push messages to Dart. The event
 * stream installs push handlers on the shared PushAgent while Dart listens and puts default
 * handlers back on cancel. onCreate reports app start to the push service only after the privacy
 * agreement has been accepted.
 */
package com.talvilia.dxdtool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.meituan.android.walle.WalleChannelReader;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.talvilia.dxdtool.helper.MyPreferences;
import com.talvilia.dxdtool.helper.UmengHelperPlugin;
import com.talvilia.dxdtool.douyinapi.TiktokHelperPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

public class MainActivity extends FlutterActivity {

    /**
     * Extra key shared by start, which writes it, and configureFlutterEngine, which reads it;
     * MessageActivity reaches it through start.
     */
    public static final String INIT_PARAMS = "initParams";
    private static final String DXD_CHANNEL = "com.sm.dxd/bridging";
    private static final String DXD_EVENT = "com.sm.dxd/event";

    /**
     * Push payload captured when the engine is configured; it stays null when the activity was
     * launched without the extra, which makes push_param answer with an error.
     */
    String mInitParam;

    /**
     * 启动MainActivity
     *
     * @param context      上下文
     * @param initParam 初始化参数
     */
    public static void start(Context context, String initParam) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(INIT_PARAMS, initParam);
        context.startActivity(intent);
    }

    /**
     * flutter 执行初始化
     *
     * @param flutterEngine 引擎实例
     */
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // Read before the method channel is registered, so the handler that returns it never sees
        // an unset field from this configuration.
        mInitParam = getIntent().getStringExtra(INIT_PARAMS);
        // flutter 插件
        flutterEngine.getPlugins().add(new UmengHelperPlugin());
        flutterEngine.getPlugins().add(new TiktokHelperPlugin());

        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), DXD_CHANNEL)
            .setMethodCallHandler((call, result) -> {
                Log.e("dxd", "MethodChannel:" + call.method);
                if ("channel".equals(call.method)) {
                    // Returns the distribution channel string that WalleChannelReader reads from
                    // the installed package.
                    result.success(WalleChannelReader.getChannel(getContext()));
                } else if ("push_param".equals(call.method)) {
                    if (mInitParam != null) {
                        result.success(mInitParam);
                    } else {
                        // Dart receives an error with code "0" when the activity was launched
                        // without a push payload.
                        result.error("0", "没有推送消息", null);
                    }
                } else if ("user_agent".equals(call.method)) {
                    // The http.agent system property holds the platform's default HTTP user-agent
                    // string.
                    result.success(System.getProperty("http.agent"));
                } else if ("android_id".equals(call.method)) {
                    result.success(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                }
            });

        // Push payloads that arrive while the app is running travel through this stream; its
        // handlers are installed only between onListen and onCancel.
        new EventChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), DXD_EVENT)
            .setStreamHandler(
                new EventChannel.StreamHandler() {
                    // Kept as fields so onCancel can compare by identity whether PushAgent still
                    // holds these exact instances.
                    UmengMessageHandler handler;
                    UmengNotificationClickHandler notificationClickHandler;

                    // Events channel
                    @Override
                    public void onListen(Object arguments, EventChannel.EventSink events) {
                        handler =
                            new UmengMessageHandler() {
                                @Override
                                public void dealWithCustomMessage(
                                    final Context context, final UMessage uMessage) {
                                    super.dealWithCustomMessage(context, uMessage);
                                    // Custom messages are sent to Dart as the text form of the raw
                                    // message.
                                    events.success(uMessage.getRaw().toString());
                                }
                            };

                        // PushAgent is obtained as a shared instance, so this replaces any message
                        // handler set earlier.
                        PushAgent.getInstance(MainActivity.this).setMessageHandler(handler);

                        notificationClickHandler = new UmengNotificationClickHandler() {
                            @Override
                            public void dealWithCustomAction(Context context, UMessage uMessage) {
                                super.dealWithCustomAction(context, uMessage);
                            }

                            @Override
                            public void openActivity(Context context, UMessage uMessage) {
                                super.openActivity(context, uMessage);
                            }

                            @Override
                            public void launchApp(Context context, UMessage uMessage) {
                                super.launchApp(context, uMessage);
                                // Only launchApp sends an event; the other overrides just call the
                                // default behaviour, so opening an activity or running a custom
                                // action from a tap sends nothing to Dart.
                                events.success(uMessage.getRaw().toString());
                            }

                            @Override
                            public void dismissNotification(Context context, UMessage uMessage) {
                                super.dismissNotification(context, uMessage);
                            }
                        };

                        PushAgent.getInstance(MainActivity.this).setNotificationClickHandler(notificationClickHandler);
                    }

                    @Override
                    public void onCancel(Object arguments) {
                        // Puts the default handlers back unless a newer onListen replaced these, so
                        // the shared PushAgent no longer holds this sink and activity.
                        PushAgent agent = PushAgent.getInstance(MainActivity.this);
                        if (agent.getMessageHandler() == handler) {
                            agent.setMessageHandler(new UmengMessageHandler());
                        }
                        if (agent.getNotificationClickHandler() == notificationClickHandler) {
                            agent.setNotificationClickHandler(new UmengNotificationClickHandler());
                        }
                    }
                });
    }

    /**
     * oncreate
     *
     * @param savedInstanceState bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until the user accepts the privacy agreement, app start is not reported to the push
        // service.
        if (MyPreferences.getInstance(this).hasAgreePrivacyAgreement()) {
            PushAgent.getInstance(this).onAppStart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
