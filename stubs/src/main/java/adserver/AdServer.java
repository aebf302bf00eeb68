/* Stand-in for the ad server and the event-upload server (ad services): see the class comment. */
package adserver;

import com.google.protobuf.CodedInputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ads.creative.proto.AdResponse;
import ads.creative.proto.BidResponse;
import ads.creative.proto.BidResponseBuilder;

/**
 * Stand-in for the ad server and the event-upload server (outside ad services). A small HTTP
 * server on 127.0.0.1: a POST of application/x-protobuf is the SDK's ad request and is answered
 * with one BidResponse holding the ads given to answerAds (none, one or several), or with an HTTP
 * error after answerServerError. Every other request (win and loss notices, show and click URLs,
 * event uploads) is answered 200 and recorded. Point HttpConfig's base URL at baseUrl().
 */
public final class AdServer {

    /**
     * One received request. For an ad request the decoded fields are filled in.
     */
    public static final class Request {
        public String method;
        public String path;
        public String query;
        public Map<String, List<String>> headers;
        public byte[] body;
        public boolean adRequest;
        public String appId = "";
        public String adSlotId = "";
        public int adType;
        public long priceFloor;

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    private final HttpServer server;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile List<AdResponse> ads = Collections.emptyList();
    private volatile int errorCode;
    private int requestCount;

    private AdServer(HttpServer server) {
        this.server = server;
    }

    public static AdServer start() throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AdServer adServer = new AdServer(httpServer);
        httpServer.createContext("/", adServer::handle);
        httpServer.start();
        return adServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Later ad requests are answered with these ads; with none, the answer holds no ads.
     */
    public void answerAds(AdResponse... ads) {
        this.ads = Arrays.asList(ads);
        this.errorCode = 0;
    }

    /**
     * Later ad requests are answered with this HTTP status and no BidResponse.
     */
    public void answerServerError(int httpCode) {
        this.errorCode = httpCode;
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public List<Request> adRequests() {
        List<Request> result = new ArrayList<>();
        for (Request request : requests()) {
            if (request.adRequest) {
                result.add(request);
            }
        }
        return result;
    }

    /**
     * Everything that is not an ad request: notices (GET) and uploads (POST).
     */
    public List<Request> notices() {
        List<Request> result = new ArrayList<>();
        for (Request request : requests()) {
            if (!request.adRequest) {
                result.add(request);
            }
        }
        return result;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        request.query = exchange.getRequestURI().getRawQuery();
        request.headers = exchange.getRequestHeaders();
        request.body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        request.adRequest = "POST".equals(request.method) && contentType != null
                && contentType.startsWith("application/x-protobuf");
        byte[] answer = new byte[0];
        int status = 200;
        if (request.adRequest) {
            decodeAdRequest(request);
            if (errorCode != 0) {
                status = errorCode;
            } else {
                BidResponseBuilder builder = BidResponse.newBuilder().setRequestId(nextRequestId());
                for (AdResponse ad : ads) {
                    builder.addAds(ad);
                }
                answer = builder.build().toByteArray();
                exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
            }
        }
        requests.add(request);
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        if (answer.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
        exchange.close();
    }

    private synchronized String nextRequestId() {
        return "req-" + (++requestCount);
    }

    private static void decodeAdRequest(Request request) throws IOException {
        CodedInputStream input = CodedInputStream.newInstance(request.body);
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag >>> 3) {
                case 1:
                    request.appId = input.readString();
                    break;
                case 2:
                    request.adSlotId = input.readString();
                    break;
                case 3:
                    request.adType = input.readEnum();
                    break;
                case 4:
                    request.priceFloor = input.readInt64();
                    break;
                default:
                    input.skipField(tag);
                    break;
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
