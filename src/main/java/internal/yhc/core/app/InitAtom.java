/*
 * When the network name is ready, submits a ConfigLoadTask for the AbConfigManager singleton to
 * the executor that ExecutorHolder holds, and returns without waiting for it.
 */
package internal.yhc.core.app;

import app.abtest.AbConfigManager;
import app.abtest.ConfigLoadTask;
import app.thread.ExecutorHolder;

/**
 * Starts the AB-config load once the network name is known.
 */
public final class InitAtom {

    public void onNetworkNameReady() {
        ExecutorHolder.executor.get().submit(new ConfigLoadTask(AbConfigManager.getInstance()));
    }
}
