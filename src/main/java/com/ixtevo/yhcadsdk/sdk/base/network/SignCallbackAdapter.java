/*
 * Bridges a raw byte[] result to SignCallback. The bytes pass through untouched on success, while
 * a failure forwards the code and the message and drops the Throwable.
 */
package com.ixtevo.yhcadsdk.sdk.base.network;

import ad.sdk.internal.sign.SignCallback;

/**
 * Forwards a NetworkClient result to the SignCallback.
 */
final class SignCallbackAdapter implements NetworkCallback<byte[]> {
    final SignCallback callback;

    SignCallbackAdapter(SignCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(byte[] data) {
        callback.onSuccess(data);
    }

    @Override
    public void onFailure(int code, String message, Throwable error) {
        // The cause is discarded, because SignCallback takes only a code and a message.
        callback.onFailure(code, message);
    }
}
