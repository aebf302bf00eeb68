/*
 * Holds one shared TaskExecutor, created at class load, in an atomic reference.
 */
package app.thread;

import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorHolder {
    public static final AtomicReference<TaskExecutor> executor = new AtomicReference<>(new TaskExecutor());
}
