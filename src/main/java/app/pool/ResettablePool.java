/*
 * Keeps up to 40 ResettableObject instances for reuse in a thread-safe pool. Acquire takes a
 * pooled instance when one is available and creates a new one when the pool is empty, and release
 * resets each object before storing it.
 */
package app.pool;

import androidx.core.util.Pools;
import app.common.pooling.entries.ResettableObject;

public final class ResettablePool extends Pools.SynchronizedPool<ResettableObject> {

    public static final ResettablePool POOL = new ResettablePool();

    public ResettablePool() {
        // Capacity 40: once the pool holds 40 objects, super.release returns false and the extra
        // object is dropped rather than kept.
        super(40);
    }

    @Override
    public final ResettableObject acquire() {
        ResettableObject pooled = super.acquire();
        return pooled == null ? new ResettableObject() : pooled;
    }

    // Resets the object before returning it; a failed reset or release reports false.
    @Override
    public final boolean release(ResettableObject resettableObject) {
        try {
            resettableObject.reset();
            return super.release(resettableObject);
        } catch (Exception e) {
            return false;
        }
    }
}
