package ad.sdk.internal.http;

import app.net.RequestCallback;

/**
 * Callback of NetworkClient.postGzipForm (event upload).
 */
public interface ResponseCallback extends RequestCallback {
}
