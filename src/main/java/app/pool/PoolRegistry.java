/*
 * Shares one static ReentrantLock and one insertion-ordered LinkedHashMap; nothing here ties the
 * lock to the map.
 */
package app.pool;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public abstract class PoolRegistry {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final LinkedHashMap entries = new LinkedHashMap();
}
