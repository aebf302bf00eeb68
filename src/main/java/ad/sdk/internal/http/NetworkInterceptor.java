/*
 * OkHttp interceptor that proceeds with the original request and returns the chain's response as
 * it is.
 */
package ad.sdk.internal.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The client's network interceptor; passes each request on unchanged.
 */
public final class NetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
