/* Stand-in for the Douyin open SDK's authorization models (a sign-in service, not rebuilt). */
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    /** The response type of an authorization, the one TiktokResponseHandler switches on. */
    public static final int TYPE_AUTHORIZATION = 2;

    public static class Request extends BaseReq {
        public String scope;
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;
        public String grantedPermissions;

        @Override
        public int getType() {
            return TYPE_AUTHORIZATION;
        }
    }
}
