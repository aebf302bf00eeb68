/*
 * Receives the intent from a tapped push notification, logs its extras, takes the string extra
 * named body as the payload, opens MainActivity with it, and then finishes itself.
 */
package com.talvilia.dxdtool.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.message.UmengNotifyClickActivity;
import com.talvilia.dxdtool.MainActivity;

/**
 * 消息处理中间件
 */
public class MessageActivity extends UmengNotifyClickActivity {
    private static final String TAG = "MessageActivity";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.d(TAG, "bundle: " + bundle);
        }
        String body = "body";
        String data = intent.getStringExtra(body);
        Log.d(TAG, body + ": " + data);
        // data is null when the intent has no body extra, in which case MainActivity answers
        // push_param with an error.
        MainActivity.start(this, data);
        finish();
    }
}
