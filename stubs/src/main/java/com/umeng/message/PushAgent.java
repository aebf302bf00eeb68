/*
 * Stand-in for the Umeng push SDK's PushAgent (a push service, not rebuilt): holds the handlers the
 * app sets, so a delivered message reaches them, and counts onAppStart calls.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private int appStartCount;

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One agent per application, as the real SDK keeps it. */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    public void onAppStart() {
        // This stub only counts the call, whereas the real SDK's onAppStart reports the app start
        // for its active-user statistics.
        appStartCount++;
    }

    public int getAppStartCount() {
        return appStartCount;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
