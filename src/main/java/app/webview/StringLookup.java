/*
 * A caller can wrap any string in get or decode and receive the very same reference back, null
 * included.
 */
package app.webview;

/**
 * Lookup of the SDK's hidden strings. Both methods return their argument unchanged.
 */
public final class StringLookup {

    public static String get(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }
}
