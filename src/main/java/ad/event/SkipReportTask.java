/*
 * Runnable that keeps a reference to the AdSession it was posted for.
 */
package ad.event;

/**
 * Posted when the skip view is tapped and the session has a reporter.
 */
public final class SkipReportTask implements Runnable {
    public final AdSession session;

    public SkipReportTask(AdSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
    }
}
