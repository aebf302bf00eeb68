/*
 * Runnable that reports one package name to the event reporter when executed on whatever executor
 * it is given.
 */
package app.attribution;

import app.attr.AttrCache;
import app.monitor.AdEventReporter;

/**
 * Reports an installed package for attribution.
 */
public final class InstallReportTask implements Runnable {
    public final AttrCache cache;
    public final String packageName;

    public InstallReportTask(AttrCache cache, String packageName) {
        this.cache = cache;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        // Sends the name as given; nothing here checks for null or empty.
        AdEventReporter.reportAttribution(packageName);
    }
}
