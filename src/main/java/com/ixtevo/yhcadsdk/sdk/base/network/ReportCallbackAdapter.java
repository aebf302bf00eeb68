/*
 * Adapts NetworkCallback to ReportCallback. The success body is passed on as it is, and a failure
 * reaches the report callback as a code and a message only.
 */
package com.ixtevo.yhcadsdk.sdk.base.network;

import ad.sdk.internal.report.ReportCallback;

/**
 * Forwards a NetworkClient result to the ReportCallback.
 */
final class ReportCallbackAdapter implements NetworkCallback<String> {
    final ReportCallback callback;

    ReportCallbackAdapter(ReportCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        callback.onSuccess(data);
    }

    @Override
    public void onFailure(int code, String message, Throwable error) {
        // The error argument is not forwarded, so the cause is lost at this point.
        callback.onFailure(code, message);
    }
}
