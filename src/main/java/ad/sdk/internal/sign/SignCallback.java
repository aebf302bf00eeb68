package ad.sdk.internal.sign;

import app.net.RequestCallback;

/**
 * Callback of NetworkClient.postSignedBytes (ad request); onSuccess receives the reply as byte[].
 */
public interface SignCallback extends RequestCallback {
}
