package request;

import java.util.ArrayDeque;
import java.util.function.Supplier;

/**
 * A pool of requests or results: obtain() hands out a pooled one or a new one, release() takes it
 * back for the next obtain().
 */
public class RequestPool<T> {
    private final ArrayDeque<T> free = new ArrayDeque<>();
    private final Supplier<T> factory;

    public RequestPool(Supplier<T> factory) {
        this.factory = factory;
    }

    public T obtain() {
        T item;
        synchronized (free) {
            item = free.poll();
        }
        return item != null ? item : factory.get();
    }

    public void release(T item) {
        synchronized (free) {
            free.push(item);
        }
    }
}
