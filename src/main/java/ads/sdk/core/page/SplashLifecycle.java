package ads.sdk.core.page;

/**
 * A splash holder that follows the splash page's lifecycle.
 */
public interface SplashLifecycle {
}
