/*
 * Process-wide singleton with one volatile slot, so a loader set at init is visible to loads
 * running on other threads.
 */
package ad.loader;

/**
 * Holds the AdLoader set at SDK init; AdNativeImpl fails every load while it is null.
 */
public final class AdLoaderHolder {
    private static final AdLoaderHolder INSTANCE = new AdLoaderHolder();

    public volatile AdLoader loader;

    public static AdLoaderHolder getInstance() {
        return INSTANCE;
    }
}
