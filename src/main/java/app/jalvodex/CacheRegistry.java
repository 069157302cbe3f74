/*
 * Holds a single static concurrent map that any code can reach.
 */
package app.jalvodex;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheRegistry {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
