/*
 * Serializes the whole map with org.json's JSONObject, so an empty map yields "{}".
 */
package ad.sdk.internal.util;

import java.util.Map;

import org.json.JSONObject;

/**
 * Encodes form parameters as the JSON body of NetworkClient.postJson.
 */
public final class FormEncoder {

    public static String encode(Map params) {
        return new JSONObject(params).toString();
    }
}
