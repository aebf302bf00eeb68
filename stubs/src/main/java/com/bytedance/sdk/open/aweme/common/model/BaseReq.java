/* Stand-in for the Douyin open SDK's request base (a sign-in service, not rebuilt). */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public String state;
}
