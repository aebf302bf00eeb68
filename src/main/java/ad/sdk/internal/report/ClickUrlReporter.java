/*
 * Holds one eagerly created shared instance, reached through getInstance, and no other state.
 */
package ad.sdk.internal.report;

public final class ClickUrlReporter {
    private static final ClickUrlReporter instance = new ClickUrlReporter();

    public static ClickUrlReporter getInstance() {
        return instance;
    }
}
