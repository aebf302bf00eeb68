/*
 * Two-method callback: success carries an untyped result, and failure carries a code and a
 * message.
 */
package app.net;

/**
 * Result of an SDK network request, delivered on the network thread.
 */
public interface RequestCallback {
    void onSuccess(Object data);

    void onFailure(int code, String message);
}
