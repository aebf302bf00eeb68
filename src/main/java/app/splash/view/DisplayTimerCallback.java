package app.splash.view;

/**
 * Signal that the video material is on screen.
 */
public final class DisplayTimerCallback {
}
