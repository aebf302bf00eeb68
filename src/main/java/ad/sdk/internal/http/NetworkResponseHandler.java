/*
 * OkHttp Callback created per request. It keeps the client so that String bodies are read through
 * NetworkClient.readBody. Failures, HTTP errors and successful bodies all end in a call on the
 * NetworkCallback.
 */
package ad.sdk.internal.http;

import com.ixtevo.yhcadsdk.sdk.base.network.NetworkCallback;
import com.ixtevo.yhcadsdk.sdk.base.network.NetworkClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands an OkHttp result to the NetworkCallback: the body as byte[] when the callback takes
 * byte[], otherwise as a String. A non-2xx status fails with that status; an IO error with 10001.
 */
public class NetworkResponseHandler implements Callback {
    public final NetworkClient client;
    public final NetworkCallback callback;
    public final NetworkRequest request;

    public NetworkResponseHandler(NetworkClient client, NetworkCallback callback, NetworkRequest request) {
        this.client = client;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The same code is used below when reading the body throws.
        callback.onFailure(10001, e.getMessage(), e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                callback.onFailure(response.code(), response.message(), null);
            } else if (NetworkClient.getInterfaceTypeArguments(callback).contains(byte[].class)) {
                callback.onSuccess(response.body().bytes());
            } else {
                callback.onSuccess(NetworkClient.readBody(client, response));
            }
        } catch (IOException e) {
            callback.onFailure(10001, e.getMessage(), e);
        } finally {
            // Closed in finally, so the response is released on every path, failures included.
            response.close();
        }
    }
}
