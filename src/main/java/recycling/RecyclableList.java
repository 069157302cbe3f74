package recycling;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A set of weakly held entries whose changes are queued from any thread and applied by a
 * background pass (BackgroundTask): an entry goes away once nothing else holds it. Readers take
 * the read lock, changes the write lock.
 */
public class RecyclableList {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public WeakReference[] references = new WeakReference[0];
    public final ConcurrentLinkedQueue<Object> addQueue = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<Object> removeQueue = new ConcurrentLinkedQueue<>();

    /** Adds item once, into the first cleared slot, else at the end. */
    public void add(Object item, boolean fromQueue) {
        lock.writeLock().lock();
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
            lock.writeLock().unlock();
        }
    }
}
