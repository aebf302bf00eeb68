/*
 * Looks up the current SdkConfig on every call, so the flag follows whatever config init stored.
 */
package ad.wrapper;

/**
 * The SDK's debug switch, taken from SdkConfig.enableDebug. Event reports are sent only while
 * it is on.
 */
public final class DebugFlags {

    public static boolean isDebug() {
        return AdDispatcher.getInstance().getConfig().enableDebug;
    }
}
