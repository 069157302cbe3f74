/*
 * Wraps Kotlin's default synchronized lazy in a LazyHolder, giving Java code lazy initialization
 * through one static call.
 */
package delegates;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import lazyinit.LazyHolder;

/** Kotlin's `lazy` under the name that Java callers call it by. */
public final class LazyFactory {
    private LazyFactory() {
    }

    /**
     * The initializer runs on the first getValue, and isInitialized reports whether that has
     * happened yet.
     */
    public static LazyHolder create(Function0<?> initializer) {
        Lazy<?> lazy = LazyKt.lazy(initializer);
        return new LazyHolder() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
