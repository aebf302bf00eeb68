/*
 * Keeps one flag, whether the user agreed to the privacy agreement, in a private SharedPreferences
 * file. getInstance builds a new lightweight wrapper on every call, with no shared fields between
 * instances.
 */
package com.talvilia.dxdtool.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用偏好设置
 */
public class MyPreferences {
    private static final String NAME = "dxd_preferences";
    private static final String KEY_AGREE_PRIVACY = "agree_privacy_agreement";
    private final SharedPreferences preferences;

    private MyPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Android keeps one SharedPreferences per name, so each instance reads the same store. */
    public static MyPreferences getInstance(Context context) {
        // The application context keeps the wrapper from holding on to an activity that a caller
        // passed in.
        return new MyPreferences(context.getApplicationContext());
    }

    public boolean hasAgreePrivacyAgreement() {
        // Reads false until setAgreePrivacyAgreement(true) has been called.
        return preferences.getBoolean(KEY_AGREE_PRIVACY, false);
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after this sees the new value.
        preferences.edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply();
    }
}
