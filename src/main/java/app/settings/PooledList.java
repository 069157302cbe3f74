/*
 * An ArrayList of layer settings whose iterator takes a reusable PooledIterator from the shared
 * pool, or creates a new one when none is found.
 */
package app.settings;

import java.util.ArrayList;
import java.util.Iterator;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;

/**
 * List whose iterators are taken from a shared pool of reusable iterators.
 */
public final class PooledList extends ArrayList<AbsLayerSettings> {
    /**
     * The pool is shared by every PooledList. An iterator that finishes while all 1000 slots are
     * full is not stored.
     */
    public final static PooledIterator[] pool = new PooledIterator[1000];

    @Override
    public final Iterator<AbsLayerSettings> iterator() {
        PooledIterator reuseIterator = null;
        synchronized (pool) {
            for (int i = 0; i < pool.length; i++) {
                PooledIterator temp = pool[i];
                if (temp != null) {
                    // Every non-null slot scanned is cleared, even one holding an iterator that is
                    // not reusable, so that iterator leaves the pool.
                    pool[i] = null;
                    if (temp.reusable) {
                        reuseIterator = temp;
                        break;
                    }
                }
            }
        }

        if (reuseIterator == null) {
            reuseIterator = new PooledIterator();
            reuseIterator.reusable = false;
            reuseIterator.size = 0;
            reuseIterator.index = 0;
        }

        reuseIterator.list = this;
        // The size is captured at this point, so elements added during the iteration are not
        // visited.
        reuseIterator.size = this.size();
        reuseIterator.index = 0;

        return reuseIterator;
    }
}
