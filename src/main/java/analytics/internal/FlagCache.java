package analytics.internal;

import java.util.List;

public final class FlagCache {
    public static final Object refreshLock = new Object();
    public final Object instanceLock;
    public volatile Object cachedValue;
    public final String name;
    public final Object defaultValue;
    public final ValueSupplier supplier;

    public FlagCache(String name, Object defaultValue, ValueSupplier supplier) {
        this.instanceLock = new Object();
        this.cachedValue = null;
        this.name = name;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    /**
     * Order: override first, then the default while no shared context exists, then the cached
     * value on the main thread, and otherwise a refresh.
     */
    public final Object resolve(Object overrideValue) {
        synchronized (this.instanceLock) {
        }
        if (overrideValue != null) {
            return overrideValue;
        } else if (FlagRegistry.sharedContext == null) {
            return this.defaultValue;
        } else {
            synchronized (refreshLock) {
                // Suppliers never run on the main thread, which gets the last refreshed value or
                // the default.
                if (EditAction.isMainThread()) {
                    return (this.cachedValue == null) ? this.defaultValue : this.cachedValue;
                }
            }
            try {
                // A refresh updates every registered flag, not only this one. A supplier that is
                // missing or throws IllegalStateException clears that flag's cache to null.
                for (FlagCache flag : (List<FlagCache>) FlagRegistry.flags) {
                    if (EditAction.isMainThread()) {
                        throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                    }
                    Object supplied = null;
                    try {
                        ValueSupplier valueSupplier = flag.supplier;
                        if (valueSupplier != null) {
                            supplied = valueSupplier.getValue();
                        }
                    } catch (IllegalStateException ignored) {
                    }
                    Object cacheValue = supplied;
                    synchronized (refreshLock) {
                        // The write is guarded by the same lock as the main-thread read.
                        flag.cachedValue = cacheValue;
                    }
                }
            } catch (SecurityException ignored) {
            }
            // The result comes from a second supplier call, not the value just cached.
            if (supplier == null) {
                return defaultValue;
            } else {
                try {
                    return supplier.getValue();
                } catch (SecurityException ignored) {
                    return defaultValue;
                } catch (IllegalStateException ignored) {
                    return defaultValue;
                }
            }
        }
    }
}
