/*
 * Settings passed to YHCAdSdk.init: a debug switch, app id, app name and a custom controller. They
 * are set through Builder and copied by the private constructor. When no controller was supplied,
 * a DefaultCustomController is substituted, so customController is non-null right after build. The
 * fields stay public and can be changed afterwards.
 */
package com.ixtevo.yhcadsdk.sdk.base;

import com.ixtevo.yhcadsdk.sdk.base.api.YHCCustomController;

public class SdkConfig {
    public boolean enableDebug;
    public String appId;
    public String appName;
    public YHCCustomController customController;

    private SdkConfig(Builder builder) {
        enableDebug = builder.enableDebug;
        appId = builder.appId;
        appName = builder.appName;
        customController = builder.customController;
        if (customController == null) {
            customController = new DefaultCustomController();
        }
    }

    public static class Builder {

        private boolean enableDebug;
        private String appId;
        private String appName;
        private YHCCustomController customController;

        public Builder debug(boolean debug) {
            enableDebug = debug;
            return this;
        }


        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder customController(YHCCustomController controller) {
            this.customController = controller;
            return this;
        }

        /**
         * Each call returns a new SdkConfig from the builder's current values, so a single builder
         * can produce several configs.
         */
        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }

}
