package ad.event;

/**
 * A callback registered on an AdSession.
 */
public interface AdCallback {
}
