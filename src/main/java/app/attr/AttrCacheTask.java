/*
 * Runnable that reads the shared AL cache once and reports a presence flag and a list size.
 */
package app.attr;

import app.monitor.AdEventReporter;

/**
 * Records the AL cache after the AB config request: result 1 when an AL config is held, and its
 * list size.
 */
public final class AttrCacheTask implements Runnable {
    public final AttrCache cache;

    public AttrCacheTask(AttrCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        // A null feature or a null list both give size 0; for example, a feature holding three
        // models reports 1 and 3.
        int size = cache.alFeature == null || cache.alFeature.alModelList == null ? 0 : cache.alFeature.alModelList.size();
        AdEventReporter.reportCRecord(cache.alFeature == null ? 0 : 1, size);
    }
}
