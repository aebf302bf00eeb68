/*
 * Plain mutable description of one HTTP call; NetworkClient reads it, and RequestEnumMapper turns
 * method and bodyType into zero-based cases.
 */
package ad.sdk.internal.http;

import java.util.Map;

/**
 * One request for NetworkClient. method: 1 GET, 2 POST. bodyType: 1 the single byte[] of
 * byteParams, 2 formParams as JSON, 3 bodyBytes as protobuf, 4 an empty JSON body.
 */
public final class NetworkRequest {
    public int method;
    public int bodyType;
    public String url;
    public Map<String, String> headers;
    public Map formParams;
    public Map<String, Object> byteParams;
    public byte[] bodyBytes;
}
