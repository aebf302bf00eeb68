/*
 * Runs as a content provider, so Android creates it at process start, before the application's own
 * onCreate. It uses that hook to store the application context in AppContextHolder and, when
 * FireFly is enabled and the strike mode is not -1, to register activity tracking ahead of any
 * call to init. It serves no data: every query, insert, update and delete returns null or 0.
 */
package com.ixtevo.yhcadsdk.sdk.base.lifecycle;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import ad.wrapper.AdDispatcher;
import ad.sdk.internal.lifecycle.ActivityTracker;
import app.webview.AppContextHolder;

public class LifecycleInitializer extends ContentProvider {

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        // Stored before the FireFly check, so the context is available even when the rest of this
        // method is skipped.
        AppContextHolder.getInstance().init(context);
        if (!AdDispatcher.getInstance().getInterceptorConfig().isFireFlyEnabled()) {
            Log.d("YHCAdSdk", "#Lifecycle.onCreate:FireFly is disabled");
            return false;
        }
        int mode = AdDispatcher.getInstance().getInterceptorConfig().getSystemStrike().mode;
        if (mode != -1) {
            ActivityTracker.getInstance().register();
            return true;
        }
        return false;
    }


    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
