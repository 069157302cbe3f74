package app.matrix;

import java.util.ArrayDeque;

import kotlin.jvm.functions.Function0;

/**
 * A pool of at most maxSize released objects; acquire hands out a released one, reset, or a new
 * one from the factory.
 */
public class EditorSession {
    private final int maxSize;
    private final Function0<Object> factory;
    private final ArrayDeque<Object> released = new ArrayDeque<>();

    public EditorSession(int maxSize, Function0<Object> factory) {
        this.maxSize = maxSize;
        this.factory = factory;
    }

    public Object acquire() {
        Object item;
        synchronized (released) {
            item = released.poll();
        }
        if (item == null) {
            return factory.invoke();
        }
        if (item instanceof CategoryItem) {
            ((CategoryItem) item).reset();
        } else if (item instanceof Listener) {
            ((Listener) item).reset();
        }
        return item;
    }

    public void release(Object item) {
        synchronized (released) {
            if (released.size() < maxSize) {
                released.push(item);
            }
        }
    }
}
