/*
 * Turns NetworkCallback results into ResponseCallback calls. The string body goes through
 * unchanged on success, and on failure the code and message are passed while the Throwable is
 * discarded.
 */
package com.ixtevo.yhcadsdk.sdk.base.network;

import ad.sdk.internal.http.ResponseCallback;

/**
 * Forwards a NetworkClient result to the ResponseCallback.
 */
final class ResponseCallbackAdapter implements NetworkCallback<String> {
    final ResponseCallback callback;

    ResponseCallbackAdapter(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        callback.onSuccess(data);
    }

    @Override
    public void onFailure(int code, String message, Throwable error) {
        // ResponseCallback has no parameter for the cause, so it stops here.
        callback.onFailure(code, message);
    }
}
