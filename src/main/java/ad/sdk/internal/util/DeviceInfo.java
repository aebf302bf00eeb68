/*
 * Reads the device's ABI list from Build.SUPPORTED_ABIS and returns its first, most preferred
 * entry.
 */
package ad.sdk.internal.util;

import android.content.Context;
import android.os.Build;

public final class DeviceInfo {

    /**
     * The preferred ABI, "" when the platform lists none.
     */
    public static String getCpuAbi(Context context) {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }
}
