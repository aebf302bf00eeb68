/*
 * Stateless holder whose static reset has no effect, so it may be called anywhere.
 */
package ads.click;

/**
 * Click routing state. No click path keeps routing state yet, so a reset has nothing to clear.
 */
public final class ClickRouter {

    public static void reset() {
    }
}
