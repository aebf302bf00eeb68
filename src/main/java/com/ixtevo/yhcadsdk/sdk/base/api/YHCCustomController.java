/*
 * Apps subclass this and override its getters; if getDevOaid is not overridden, it returns an
 * empty string.
 */
package com.ixtevo.yhcadsdk.sdk.base.api;

/**
 * Lets the app supply device values the SDK may not read itself.
 */
public abstract class YHCCustomController {

    public String getDevOaid() {
        return "";
    }
}
