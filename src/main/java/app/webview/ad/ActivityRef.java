package app.webview.ad;

/**
 * The reference to a {@link WebAdActivity}
 */
public final class ActivityRef {

    /**
     * Final, so a ref always points at the page it was built with.
     */
    public final WebAdActivity activity;

    public ActivityRef(WebAdActivity activity) {
        this.activity = activity;
    }
}
