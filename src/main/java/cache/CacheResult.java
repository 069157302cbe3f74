package cache;

/** A cache hit: its kind, the key that was found and the cached value. */
public final class CacheResult {
    public final int kind;
    public final Object key;
    public final Object value;

    public CacheResult(int kind, Object key, Object value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }
}
