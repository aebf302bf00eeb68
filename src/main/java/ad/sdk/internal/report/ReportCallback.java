/*
 * Fire-and-forget callback: it keeps the requested URL and ignores both the success result and the
 * failure code and message.
 */
package ad.sdk.internal.report;

import app.net.RequestCallback;

/**
 * Callback of a show/track URL request. The result is not used.
 */
public final class ReportCallback implements RequestCallback {
    public final String url;

    public ReportCallback(String url) {
        this.url = url;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
