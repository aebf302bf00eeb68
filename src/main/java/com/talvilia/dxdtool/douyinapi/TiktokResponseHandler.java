/*
 * Turns an SDK response into a callback for Dart. An authorization reply is checked against the
 * state stored by TiktokHelperPlugin and sent as onAuthResponse, with the code included only when
 * the reply succeeded and its state matched.
 */
package com.talvilia.dxdtool.douyinapi;

import android.util.Log;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

import java.util.HashMap;
import java.util.Map;

public class TiktokResponseHandler {
    private static final String TAG = "TiktokHelperPlugin";

    public static void handleResponse(BaseResp resp) {
        // Only type 2 is handled, and it is cast as an authorization response. Any other type
        // falls through, and nothing goes to Dart.
        switch (resp.getType()) {
            // authorization response
            case 2:
                Authorization.Response response = (Authorization.Response) resp;
                Log.e(TAG, "Authorization.Response:" +
                        response.isSuccess() +
                        "  code:" + response.authCode +
                        "  grantedPermissions:" + response.grantedPermissions);
                Map<String, Object> resultMap = new HashMap<>();
                String expectedState = TiktokHelperPlugin.authState;
                boolean stateMatches = expectedState != null && expectedState.equals(response.state);
                if (stateMatches) {
                    // Clearing the state on a match makes it single-use, so a repeated reply with
                    // the same state gets no code.
                    TiktokHelperPlugin.authState = null;
                }
                if (resp.isSuccess() && stateMatches) {
                    resultMap.put("code",response.authCode);
                }
                // Dart is called for every authorization reply. An empty map means the reply
                // failed or its state did not match.
                TiktokHelperPlugin.channel.invokeMethod("onAuthResponse",resultMap);

                Log.e(TAG, "回调执行完毕");
                break;
        }
    }
}
