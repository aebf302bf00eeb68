package app.splash.view;

/**
 * Signal that the image material is on screen.
 */
public final class AdLoaded {
}
