/*
 * Mutable value holder shared through AdConfigHolder. Its fields are volatile, so values written
 * by init() on one thread are visible to readers on others. getIdentifier exposes the device id.
 */
package ad.sdk.internal.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Device, app and network values sent as headers of the AB-config request. The strings are never
 * null. networkCode: wifi 1, 2G to 5G as 2 to 5, anything else 0.
 */
public final class NetworkStateInfo {
    public volatile String networkName = "";
    public volatile String appId = "";
    public volatile String deviceId = "";
    public volatile String brand = "";
    public volatile String model = "";
    public volatile String make = "";
    public volatile String osVersion = "";
    public volatile String appVersion = "";
    public volatile String userAgent = "";
    public volatile String sdkVersion = "";
    public volatile String networkOperator = "";
    public volatile int screenWidth;
    public volatile int screenHeight;
    public volatile int networkCode;
    public final Map<String, Object> extras = new HashMap<>();

    /**
     * Returns the device id, which is empty when none was available.
     */
    public String getIdentifier() {
        return deviceId;
    }
}
