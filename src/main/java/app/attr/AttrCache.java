/*
 * Eager singleton holding the current AL feature in a volatile field, so a write on one thread is
 * seen by readers on others.
 */
package app.attr;

import app.abtest.ALFeature;

/**
 * In-memory AL (ad label) config, filled from the AB config.
 */
public final class AttrCache {
    private static final AttrCache instance = new AttrCache();

    public volatile ALFeature alFeature;

    public static AttrCache getInstance() {
        return instance;
    }
}
