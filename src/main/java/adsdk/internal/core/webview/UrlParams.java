/*
 * Pair placed in Message.obj for WebHandler; both fields are set once, and the map is kept as
 * given.
 */
package adsdk.internal.core.webview;

import java.util.Map;

/**
 * A url and its extra headers, carried by WebHandler message 3.
 */
public final class UrlParams {
    public final String url;
    public final Map headers;

    public UrlParams(String url, Map headers) {
        this.url = url;
        this.headers = headers;
    }
}
