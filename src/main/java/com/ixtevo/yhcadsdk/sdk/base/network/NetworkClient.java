/*
 * Sends the SDK's HTTP requests through one lazily built OkHttp client with a disk cache, fixed
 * timeouts, custom TLS settings and a network interceptor. Callers fill a NetworkRequest and pass
 * it to execute, which ensures the client, builds an OkHttp request through buildRequest and
 * enqueues it asynchronously. Build problems reach the callback as code 10004, and a missing
 * client as 10005. Each static post helper fills a request for one body type and set of headers,
 * then goes through execute with an adapter around its own callback type. postProtobuf repeats
 * execute's steps inline, with a different default method and response handler, and readBody turns
 * a response into a string.
 */
package com.ixtevo.yhcadsdk.sdk.base.network;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.abtest.ConfigCallback;
import ad.sdk.internal.config.AdConfigHolder;
import ad.sdk.internal.config.NetworkStateInfo;
import ad.sdk.internal.event.RequestEnumMapper;
import ad.sdk.internal.http.NetworkInterceptor;
import ad.sdk.internal.http.NetworkRequest;
import ad.sdk.internal.http.NetworkResponseHandler;
import ad.sdk.internal.http.ResponseCallback;
import ad.sdk.internal.http.ResponseHandler;
import ad.sdk.internal.http.SslConfig;
import app.monitor.AdEventReporter;
import ad.sdk.internal.report.ReportCallback;
import ad.sdk.internal.sign.SignCallback;
import app.webview.AppContextHolder;
import app.webview.DensityUtil;
import ad.sdk.internal.util.DeviceInfo;
import ad.sdk.internal.util.FormEncoder;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

@SuppressWarnings("unused")
public final class NetworkClient {
    public static final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

    static {
        MediaType.parse("text/plain; charset=utf-8");
        MediaType.parse("text/plain");
    }

    public static final MediaType protobufType = MediaType.parse("application/x-protobuf");
    public static final MediaType octetStreamType = MediaType.parse("application/octet-stream");

    /**
     * Null until ensureClient succeeds, which needs an application context; volatile so that
     * execute's unsynchronized null check sees a client built on another thread.
     */
    public volatile OkHttpClient okHttpClient;

    public static volatile NetworkClient instance;

    public static NetworkClient getInstance() {
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }


    public final void execute(NetworkRequest request, NetworkCallback networkCallback) {
        // 确保client存在
        ensureClient();
        // client创建失败
        if (okHttpClient == null) {
            networkCallback.onFailure(10005, "基础网络库未初始化", null);
            return;
        }

        // 获取构建request
        Request httpRequest;
        try {
            // An unset method of 0 defaults to 2 here, while postProtobuf defaults it to 1;
            // RequestEnumMapper decides which HTTP verb each value becomes.
            if (request.method == 0) {
                request.method = 2;
            }
            // Exceptions from buildRequest, such as more than one byte parameter, an unparseable
            // URL or a null header value rejected by Headers.of, all end up as code 10004.
            httpRequest = buildRequest(request);
        } catch (Throwable ex) {
            networkCallback.onFailure(10004, "构建request时出现异常", ex);
            return;
        }
        // request创建失败
        if (httpRequest == null) {
            networkCallback.onFailure(10004, "request为空", null);
            return;
        }

        // If enqueue itself throws, the error is only reported and the callback is not told, so it
        // may never be called for this request.
        try {
            // 异步执行请求，不阻塞
            okHttpClient.newCall(httpRequest).enqueue(new NetworkResponseHandler(this, networkCallback, request));
        } catch (Exception | Error e) {
            // OKHTTP 在构造 client 时候可能会抛异常导致 crash，在这里捕获一下
            AdEventReporter.reportCaughtException(e, "httpClient create error");
        }
    }

    /**
     * Synchronized so only one thread builds the client; without an application context it returns
     * and leaves the client null, and the next call tries again.
     */
    public final synchronized void ensureClient() {
        if (okHttpClient == null) {
            Context context = AppContextHolder.getContext();
            if (context == null) return;

            if (null == okHttpClient) {
                // Cache
                File sdcache;
                // The cache prefers external cache storage when it is mounted, then internal
                // cache, then the files directory if either of those returns null.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    sdcache = context.getExternalCacheDir();
                } else {
                    sdcache = context.getCacheDir();
                }
                if (sdcache == null) {
                    sdcache = context.getFilesDir();
                }

                // The cache is capped at 10485760 bytes, which is 10 × 1024 × 1024, or 10 MiB;
                // connecting may take up to 15 seconds and each read or write up to 20.
                okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(15L, TimeUnit.SECONDS)
                        .writeTimeout(20L, TimeUnit.SECONDS)
                        .readTimeout(20L, TimeUnit.SECONDS)
                        .hostnameVerifier(SslConfig.hostnameVerifier)
                        .sslSocketFactory(SslConfig.sslContext.getSocketFactory(), SslConfig.trustManager)
                        .cache(new Cache(sdcache.getAbsoluteFile(), 10485760L))
                        .addNetworkInterceptor(new NetworkInterceptor())
                        .build();
            }
        }
    }

    /**
     * Turns a NetworkRequest into an OkHttp request by the resolved method. Case 0 gives a GET
     * with no body, and case 1 gives a POST whose body depends on the resolved body type. Any
     * other value returns null, which execute reports as 'request为空'. Headers are added only when
     * the map is non-null.
     */
    public static Request buildRequest(NetworkRequest request) {
        Request result = null;
        // 0: GET, 1: POST
        switch (RequestEnumMapper.resolve(request.method)) {
            case 0:
                Request.Builder builder = new Request.Builder().url(request.url);
                builder.method("GET", null);
                if (request.headers != null)
                    builder.headers(Headers.of(request.headers));
                result = builder.build();
                break;
            case 1:
                RequestBody body = null;
                switch (RequestEnumMapper.resolve(request.bodyType)) {
                    case 1: {
                        // Form parameters are encoded with FormEncoder but sent under the JSON
                        // media type; a null or empty map sends an empty string.
                        String formData = (request.formParams != null && request.formParams.size() > 0) ? FormEncoder.encode(request.formParams) : "";
                        body = RequestBody.create(jsonType, formData);
                        break;
                    }
                    case 3: {
                        String jsonData = "";
                        body = RequestBody.create(jsonType, jsonData);
                        break;
                    }
                    case 0: {
                        // 不支持任意参数的byte数组
                        byte[] params = new byte[0];
                        // At most one entry is allowed; an empty map sends a zero-length body, and
                        // with one entry the loop takes its array as the body.
                        if (request.byteParams.size() > 1) {
                            throw new IllegalArgumentException("byteParam只能存在唯一一个byte[]参数");
                        }
                        for (String key : request.byteParams.keySet()) {
                            params = (byte[]) request.byteParams.get(key);
                        }
                        body = RequestBody.create(octetStreamType, params);
                        break;
                    }
                    case 2: {
                        byte[] proto = new byte[]{};
                        // A null or empty bodyBytes array sends an empty protobuf body.
                        if (request.bodyBytes != null && request.bodyBytes.length > 0) {
                            proto = request.bodyBytes;
                        }
                        body = RequestBody.create(protobufType, proto);
                        break;
                    }
                    // Other body types leave body null, and OkHttp rejects a POST without a body,
                    // so execute reports such a request as 10004.
                    default:
                        break;
                }


                builder = new Request.Builder().url(request.url);
                builder.post(body);

                if (request.headers != null)
                    builder.headers(Headers.of(request.headers));

                result = builder.build();
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * This collects the type arguments of interfaces that the object's class implements directly.
     * A generic array argument becomes its raw array class, built from a zero-length array. Type
     * variables, wildcards and parameterized arguments are skipped.
     */
    public static ArrayList getInterfaceTypeArguments(Object target) {
        ArrayList result = new ArrayList();
        // A null target throws here. Example: a class implementing Cb<Integer> adds Integer.class.
        // One implementing Cb<List<String>[]> has a GenericArrayType argument whose component
        // List<String> gives the raw List, so List[].class is added.
        Class<?> targetClass = target.getClass();
        Type[] interfaces;
        try {
            interfaces = targetClass.getGenericInterfaces();
            if (interfaces.length <= 0) {
                return result;
            }
        } catch (Throwable e) {
            return result;
        }
        for (Type interfaceType : interfaces) {
            if (interfaceType instanceof ParameterizedType) {
                Type[] typeArguments = null;
                try {
                    typeArguments = ((ParameterizedType) interfaceType).getActualTypeArguments();
                } catch (Throwable ignored) {
                }
                if (typeArguments != null) {
                    for (Type argument : typeArguments) {
                        Class argumentClass;
                        if (argument instanceof Class) {
                            argumentClass = (Class) argument;
                        } else {
                            if (!(argument instanceof GenericArrayType)) {
                                continue;
                            }
                            // The component is never a plain class: a parameterized one gives its raw
                            // class, and a type variable or nested array is skipped.
                            Type component = ((GenericArrayType) argument).getGenericComponentType();
                            if (component instanceof ParameterizedType) {
                                component = ((ParameterizedType) component).getRawType();
                            }
                            if (!(component instanceof Class)) {
                                continue;
                            }
                            argumentClass = Array.newInstance((Class) component, 0).getClass();
                        }
                        result.add(argumentClass);
                    }
                }
            }
        }
        return result;
    }

    public static String readBody(NetworkClient networkClient, Response response) throws IOException {
        String result = null;
        if (response != null) {
            // UTF-8 is the default; a charset named in Content-Type replaces it, and an
            // unsupported one is printed and ignored, so decoding still uses UTF-8.
            Charset charset = Charset.forName("UTF-8");

            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                try {
                    // This buffers the whole body. An IO error, such as a connection dropped
                    // mid-body, is printed and reaches the caller, so a partial body is never decoded.
                    source.request(Long.MAX_VALUE);
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }
                Buffer buffer = source.buffer();
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(charset);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }

                // Reading a clone leaves the buffered bytes in the source, so the body can still
                // be consumed afterwards; a null response or body yields null.
                result = buffer.clone().readString(charset);
            }
        }
        return result;
    }

    /**
     * The map goes into byteParams, the field that the byte-array branch of buildRequest reads;
     * bodyType is 1, and the method stays 0 so that execute applies its default.
     */
    public static void postGzipForm(String url, HashMap data, final ResponseCallback callback) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Encoding", "gzip");
        NetworkRequest request = new NetworkRequest();
        request.url = url;
        request.bodyType = 1;
        request.byteParams = data;
        request.headers = headers;
        NetworkClient.getInstance().execute(request, new ResponseCallbackAdapter(callback));
    }

    public static void postProtobuf(String url, ReportCallback callback) {
        // A null or empty URL becomes an empty string, which OkHttp rejects when the request is
        // built, so the callback gets 10004.
        String reportUrl = TextUtils.isEmpty(url) ? "" : url;
        NetworkRequest request = new NetworkRequest();
        request.url = reportUrl;
        request.bodyType = 2;
        NetworkClient client = NetworkClient.getInstance();
        NetworkCallback networkCallback = new ReportCallbackAdapter(callback);
        client.ensureClient();
        if (client.okHttpClient == null) {
            networkCallback.onFailure(10005, "基础网络库未初始化", null);
            return;
        }

        Request httpRequest;
        try {
            // Unlike execute, an unset method defaults to 1 here, and the call is enqueued with
            // ResponseHandler rather than NetworkResponseHandler.
            if (request.method == 0) {
                request.method = 1;
            }
            httpRequest = buildRequest(request);
        } catch (Throwable ex) {
            networkCallback.onFailure(10004, "构建request时出现异常", ex);
            return;
        }
        if (httpRequest == null) {
            networkCallback.onFailure(10004, "request为空", null);
            return;
        }

        try {
            client.okHttpClient.newCall(httpRequest).enqueue(new ResponseHandler(client, networkCallback, request));
        } catch (Exception | Error e) {
            AdEventReporter.reportCaughtException(e, "httpClient create error");
        }
    }

    public static void postJson(String url, Map data, final ConfigCallback callback) {
        NetworkRequest request = new NetworkRequest();
        request.url = url;
        request.bodyType = 2;
        request.formParams = data;

        // Every header value comes from the cached network state; a null in any of them makes
        // Headers.of throw during building, which execute reports as 10004.
        NetworkStateInfo networkState = AdConfigHolder.getInstance().networkState;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-Id", networkState.deviceId);
        headers.put("Brand", networkState.brand);
        headers.put("Model", networkState.model);
        headers.put("Make", networkState.make);
        headers.put("Os-Version", networkState.osVersion);
        headers.put("App-Id", networkState.appId);
        headers.put("Os", "android");
        headers.put("App-Version", networkState.appVersion);
        headers.put("User-Agent", networkState.userAgent);
        headers.put("Media-Bundle", AppContextHolder.getInstance().getContext().getPackageName());
        headers.put("Sdk-Version", networkState.sdkVersion);
        // Screen is the width and height joined by x, so 1080 and 2340 give "1080x2340".
        headers.put("Screen", String.format("%1$sx%2$s",
                AdConfigHolder.getInstance().networkState.screenWidth,
                AdConfigHolder.getInstance().networkState.screenHeight));
        headers.put("Cpu-Abi", DeviceInfo.getCpuAbi(AppContextHolder.getInstance().getContext()));
        headers.put("Network", String.valueOf(networkState.networkCode));
        request.headers = headers;

        NetworkClient.getInstance().execute(request, new ConfigCallbackAdapter(callback));
    }

    public static void postSignedBytes(String url, byte[] paramsObj, final SignCallback callback) {
        byte[] params = new byte[]{};
        // Any non-null array passes this check, so only a null argument is replaced by an empty
        // body.
        if (paramsObj instanceof byte[]) {
            params = paramsObj;
        }

        NetworkRequest request = new NetworkRequest();
        request.url = url;
        request.bodyType = 3;
        request.bodyBytes = params;

        HashMap<String, String> headers = new HashMap<>();
        // The timestamp is in whole seconds, so 12345678 ms gives 12345, and the same value is
        // signed so that the two headers agree.
        long timestamp = System.currentTimeMillis() / 1000;
        headers.put("ff-timestamp", "" + timestamp);
        headers.put("ff-authorization", DensityUtil.sign(timestamp));
        request.headers = headers;

        NetworkClient.getInstance().execute(request, new SignCallbackAdapter(callback));
    }
}
