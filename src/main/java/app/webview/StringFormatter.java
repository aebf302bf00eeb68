/*
 * format hands fmt and args straight to String.format, so a bad pattern throws as it does there.
 * Because enabled is volatile, a write made at init is seen by every thread.
 */
package app.webview;

/**
 * Log message formatting. enabled is set from SdkConfig.enableDebug at init.
 */
public final class StringFormatter {
    public static volatile boolean enabled;

    public static String format(String fmt, Object[] args) {
        return String.format(fmt, args);
    }
}
