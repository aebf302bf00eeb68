/*
 * Thin logging wrapper over android.util.Log, gated by the shared static showLog flag. Each level
 * (v, d, i, w, e) has an overload that logs under TAG and one that takes its own tag; w and e also
 * have overloads that attach a Throwable. Every call builds its message through format, which
 * applies String.format only when arguments are supplied. Calling setLogDebug(false) silences all
 * of these methods at once.
 */
package com.ixtevo.yhcadsdk.flutter.utils;

import android.util.Log;

import java.util.IllegalFormatException;

public class MsgTools {
    public static final String TAG = "YHCFlutterBridge";

    /**
     * Starts true, so logging stays on until setLogDebug(false) is called; every logging method
     * reads it before formatting.
     */
    public static boolean showLog = true;

    public static void setLogDebug(boolean debug){
        showLog = debug;
    }


    public static void v(String text, Object... args) {
        if(showLog){
            Log.v(TAG, format(text, args));
        }
    }

    /**
     * Overload resolution prefers this method for a call with two String arguments, so d("user
     * %s", name) with a String name treats the first string as the tag.
     */
    public static void v(String tag, String text, Object... args) {
        if(showLog) {
            Log.v(tag, format(text, args));
        }
    }

    public static void d(String text, Object... args) {
        if(showLog) {
            Log.d(TAG, format(text, args));
        }
    }

    public static void d(String tag, String text, Object... args) {
        if(showLog){
            Log.d(tag, format(text, args));
        }
    }

    public static void i(String text, Object... args) {
        if (showLog){
            Log.i(TAG, format(text, args));
        }
    }

    public static void i(String tag, String text, Object... args) {
        if(showLog) {
            Log.i(tag, format(text, args));
        }
    }

    public static void w(String text, Object... args) {
        if (showLog) {
            Log.w(TAG, format(text, args));
        }
    }

    public static void w(String tag, String text, Object... args) {
        if (showLog) {
            Log.w(tag, format(text, args));
        }
    }

    /**
     * Passes the Throwable to Log so its stack trace is printed; unlike the plain overloads, this
     * one has no custom-tag variant.
     */
    public static void w(Throwable tr, String text, Object... args) {
        if (showLog) {
            Log.w(TAG, format(text, args), tr);
        }
    }

    public static void e(Throwable tr, String text, Object... args) {
        if (showLog) {
            Log.e(TAG, format(text, args), tr);
        }
    }


    public static void e(String text, Object... args) {
        if (showLog) {
            Log.e(TAG, format(text, args));
        }
    }

    public static void e(String tag, String text, Object... args) {
        if (showLog) {
            Log.e(tag, format(text, args));
        }
    }

    /**
     * Returns text untouched when there are no arguments, so a literal % in an argument-free
     * message is never parsed. On a pattern mismatch, for example ("id=%d", "x"), the exception's
     * stack trace is printed and the raw "id=%d" is logged instead.
     */
    private static String format(String text, Object... args) {
        if (text == null || args == null || args.length <= 0)
            return text;
        try {
            text = String.format(text, args);
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
        return text;
    }

}
