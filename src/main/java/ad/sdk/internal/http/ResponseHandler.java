/*
 * Adds no behavior of its own: every constructor argument goes straight to NetworkResponseHandler,
 * so a response is handled exactly as the superclass does.
 */
package ad.sdk.internal.http;

import com.ixtevo.yhcadsdk.sdk.base.network.NetworkCallback;
import com.ixtevo.yhcadsdk.sdk.base.network.NetworkClient;

/**
 * The handler of NetworkClient.postProtobuf; same handling as NetworkResponseHandler.
 */
public final class ResponseHandler extends NetworkResponseHandler {

    public ResponseHandler(NetworkClient client, NetworkCallback callback, NetworkRequest request) {
        super(client, callback, request);
    }
}
