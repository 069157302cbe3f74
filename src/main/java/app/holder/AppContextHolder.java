package app.holder;

import app.value.LazyHolder;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy (kotlin.LazyKt.lazy, synchronized) under the name the editor's component-id tables call it by. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static <T> LazyHolder<T> holderOf(Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new LazyHolder<T>() {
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
