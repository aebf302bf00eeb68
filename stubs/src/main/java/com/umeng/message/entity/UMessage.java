/* Stand-in for the Umeng push SDK's message (a push service, not rebuilt): the fields the handlers read. */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public final String display_type;
    public final String after_open;
    public final String activity;
    public final String url;
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        body = body == null ? new JSONObject() : body;
        display_type = raw.optString("display_type");
        after_open = body.optString("after_open");
        activity = body.optString("activity");
        url = body.optString("url");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
