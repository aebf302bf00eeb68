/*
 * Error delivered to load-failure and show-error callbacks, made up of a numeric code and a
 * message.
 */
package com.ixtevo.yhcadsdk.sdk.base.api.ads;

public interface YHCAdError {
    int getCode();

    String getMsg();
}
