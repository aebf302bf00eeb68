/*
 * Holds the SdkConfig it is given and exposes it as an AdConfigSource.
 */
package ad.callback;

import com.ixtevo.yhcadsdk.sdk.base.SdkConfig;

import ad.config.AdConfigSource;

public final class SdkConfigHolder implements AdConfigSource {
    public final SdkConfig config;

    public SdkConfigHolder(SdkConfig sdkConfig) {
        this.config = sdkConfig;
    }
}
