package app.lazyinit;

import kotlin.jvm.functions.Function0;

/** Kotlin's lazy (kotlin.LazyKt.lazy, synchronized) under the name the editor's value scopes call it by. */
public final class LazyKt {
    private LazyKt() {
    }

    public static <T> app.value.Lazy<T> lazy(Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new app.value.Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
