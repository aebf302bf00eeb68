/*
 * Holds the RewardVideoActivityProxy that RetentionDialog's buttons act on.
 */
package ad.display;

public final class RetentionDialogListener {
    public final RewardVideoActivityProxy proxy;

    public RetentionDialogListener(RewardVideoActivityProxy proxy) {
        this.proxy = proxy;
    }
}
