/*
 * Bridges the NetworkCallback interface to ConfigCallback. A success passes the string body
 * through unchanged, while a failure forwards only the code and the message.
 */
package com.ixtevo.yhcadsdk.sdk.base.network;

import app.abtest.ConfigCallback;

/**
 * Forwards a NetworkClient result to the ConfigCallback.
 */
final class ConfigCallbackAdapter implements NetworkCallback<String> {
    final ConfigCallback callback;

    ConfigCallbackAdapter(ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        callback.onSuccess(data);
    }

    @Override
    public void onFailure(int code, String message, Throwable error) {
        // The Throwable is dropped, so ConfigCallback never sees the cause of a failure.
        callback.onFailure(code, message);
    }
}
