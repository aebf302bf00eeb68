/*
 * Pool of two threads with an unbounded queue, so extra tasks wait in line instead of being
 * rejected.
 */
package app.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background pool for the SDK's small tasks (network change, attribution, AB cache). Idle
 * threads end after 30 s.
 */
public final class TaskExecutor extends ThreadPoolExecutor {

    public TaskExecutor() {
        // The maximum equals the core size, and with an unbounded queue a third thread is never
        // created.
        super(2, 2, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        allowCoreThreadTimeOut(true);
    }
}
