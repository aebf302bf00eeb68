/*
 * Runnable that keeps a reference to the AdSession it was posted for.
 */
package ad.event;

/**
 * Posted when the skip countdown finishes and the session has a reporter.
 */
public final class FinishReportTask implements Runnable {
    public final AdSession session;

    public FinishReportTask(AdSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
    }
}
