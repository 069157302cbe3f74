package ly.img.android.pesdk.utils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A set of weakly held callbacks: an entry goes away once nothing else holds it. Iterating takes
 * {@link #lock}, and the iterator gives it back when it runs out of entries.
 */
public class PageItem implements Iterable<Object> {
    public final ReentrantLock lock = new ReentrantLock(true);
    public WeakReference[] references = new WeakReference[0];
    /** Entries waiting to be added or removed by a background pass (see the layer tasks). */
    public final ConcurrentLinkedQueue<Object> addQueue = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<Object> removeQueue = new ConcurrentLinkedQueue<>();
    private final WeakCallSet$SingleIterator iterator = new WeakCallSet$SingleIterator(this);

    @Override
    public Iterator<Object> iterator() {
        lock.lock();
        iterator.index = 0;
        iterator.clearZombie();
        return iterator;
    }

    /** Adds item once, into the first cleared slot, else at the end. */
    public void add(Object item, boolean fromQueue) {
        lock.lock();
        try {
            int free = -1;
            for (int i = 0; i < references.length; i++) {
                Object value = references[i] != null ? references[i].get() : null;
                if (value == item) {
                    return;
                }
                if (value == null && free < 0) {
                    free = i;
                }
            }
            if (free < 0) {
                WeakReference[] grown = new WeakReference[references.length + 1];
                System.arraycopy(references, 0, grown, 0, references.length);
                free = references.length;
                references = grown;
            }
            references[free] = new WeakReference<>(item);
        } finally {
            lock.unlock();
        }
    }

    public void remove(Object item, boolean fromQueue) {
        lock.lock();
        try {
            for (int i = 0; i < references.length; i++) {
                if (references[i] != null && references[i].get() == item) {
                    references[i] = null;
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
