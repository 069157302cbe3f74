package app.lazy;

import kotlin.Lazy;

/** A kotlin.Lazy under the name that the library's events give it: the value of the lazy it wraps. */
public final class Lazy2<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public Lazy2(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
