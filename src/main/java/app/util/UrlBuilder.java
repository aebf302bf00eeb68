/*
 * Static helper that returns the source URL unchanged, or an empty string for null.
 */
package app.util;

/**
 * Builds the play URL of an ad video. No cache or proxy exists, so the source URL is played as
 * is; the tag names the ad type.
 */
public final class UrlBuilder {

    public static String build(String sourceUrl, String tag) {
        return sourceUrl == null ? "" : sourceUrl;
    }
}
