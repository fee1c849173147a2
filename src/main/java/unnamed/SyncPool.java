/*
 * Object pool whose acquire and release of Pools.SimplePool both run under one shared lock, so
 * callers on different threads cannot interleave them.
 */
package unnamed;

import androidx.core.util.Pools;

public class SyncPool<T> extends Pools.SimplePool<T> {
    public final Object lock = new Object();
    
    public SyncPool(int max) {
        super(max);
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
    @Override
    public boolean release(T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }
}
