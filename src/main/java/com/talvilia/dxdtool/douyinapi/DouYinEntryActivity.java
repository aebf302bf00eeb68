/*
 * Handles the intent that launches it after a Douyin request. onCreate gives that intent to the
 * SDK, which calls back onResp with a parsed response or onErrorIntent when it cannot parse one.
 * Either way the activity finishes once the result is dealt with.
 */
package com.talvilia.dxdtool.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    /**
     * OpenApi
     */
    DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        douYinOpenApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }


    @Override
    public void onResp(BaseResp resp) {
        // The shared handler checks the response's state and relays any auth code to Dart over the
        // plugin's static channel.
        TiktokResponseHandler.handleResponse(resp);
        finish();
    }

    @Override
    public void onErrorIntent(Intent intent) {
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();
        // Nothing is left to relay, so this activity closes here too.
        finish();
    }
}
