/*
 * An iterator over a PooledList that recycles itself. On the first hasNext call past the end, it
 * marks itself reusable, drops its list and stores itself in the first empty slot of
 * PooledList.pool, all while holding the pool's lock.
 */
package app.settings;

import java.util.Iterator;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;

/**
 * Iterator over a {@link PooledList} that puts itself back into the shared pool once it is exhausted.
 */
public final class PooledIterator implements Iterator<AbsLayerSettings> {
    public PooledList list;
    public int size;
    public int index;
    public volatile boolean reusable;

    @Override
    public final boolean hasNext() {
        if (index < size) {
            return true;
        } else {
            // The reusable flag ensures the return to the pool happens only once, even if hasNext
            // is called again after the end.
            if (!reusable) {
                synchronized (PooledList.pool) {
                    reusable = true;
                    list = null;
                    for (int i = 0; i < PooledList.pool.length; i++) {
                        if (PooledList.pool[i] == null) {
                            PooledList.pool[i] = this;
                            break;
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final AbsLayerSettings next() {
        PooledList current = list;
        return current == null ? null : current.get(index++);
    }
}
