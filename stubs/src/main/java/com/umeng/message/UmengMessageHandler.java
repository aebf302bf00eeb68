/* Stand-in for the Umeng push SDK's message handler (a push service, not rebuilt). */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    /** Called by the push channel for each message that arrives. */
    public void handleMessage(Context context, UMessage msg) {
        // Other display types are dropped; the Umeng SDK displays notification messages itself.
        if ("custom".equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
