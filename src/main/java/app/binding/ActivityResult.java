package app.binding;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Listeners by event name, guarded by a read-write lock; the null name holds listeners of every
 * event.
 */
public final class ActivityResult {
    public final Object lock = new ReentrantReadWriteLock();
    public final Object listeners = new HashMap<String, List<Object>>();
}
