/*
 * Runnable that carries a package name, an attribution feature and a flag, and when run may report
 * the feature as JSON.
 */
package app.attribution;

import app.abtest.AttributionFeature;
import app.monitor.AdEventReporter;

/**
 * Reports the attribution config for a package while channel attribution is on.
 */
public final class ConfigReportTask implements Runnable {
    public final String packageName;
    public final AttributionFeature config;
    public final boolean flag;

    public ConfigReportTask(String packageName, AttributionFeature config, boolean flag) {
        this.packageName = packageName;
        this.config = config;
        this.flag = flag;
    }

    @Override
    public void run() {
        // A value of -1 skips the report, and any other value, including 0, sends config.toJson();
        // config must not be null here.
        if (config.attribution != -1) {
            AdEventReporter.reportAttribution(config.toJson());
        }
    }
}
