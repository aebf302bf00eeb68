/*
 * The adapters in this package implement this interface to hand results on to each module's own
 * callback type.
 */
package com.ixtevo.yhcadsdk.sdk.base.network;

/**
 * Result of NetworkClient.execute. T is String, or byte[] for a raw body.
 */
public interface NetworkCallback<T> {
    void onSuccess(T data);

    void onFailure(int code, String message, Throwable error);
}
