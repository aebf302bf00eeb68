/*
 * Stand-in for the Douyin open SDK's API (a sign-in service, not rebuilt): authorize records the
 * request; handleIntent reads a response from the intent's extras (keys EXTRA_*).
 */
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public class DouYinOpenApi {
    public static final String EXTRA_ERROR_CODE = "douyin.errorCode";
    public static final String EXTRA_AUTH_CODE = "douyin.authCode";
    public static final String EXTRA_STATE = "douyin.state";
    public static final String EXTRA_PERMISSIONS = "douyin.grantedPermissions";

    private static Authorization.Request lastRequest;

    public boolean authorize(Authorization.Request request) {
        // Nothing is launched and true is returned every time, whereas the real SDK starts
        // Douyin's authorization at this point.
        lastRequest = request;
        return true;
    }

    /** The last request authorize was given: where the Douyin app would be opened. */
    public static Authorization.Request getLastRequest() {
        return lastRequest;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERROR_CODE)) {
            handler.onErrorIntent(intent);
            return false;
        }
        Authorization.Response response = new Authorization.Response();
        response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
        response.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
        response.state = intent.getStringExtra(EXTRA_STATE);
        response.grantedPermissions = intent.getStringExtra(EXTRA_PERMISSIONS);
        handler.onResp(response);
        return true;
    }
}
