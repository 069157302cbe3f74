package app.collections;

import java.util.ArrayList;

/**
 * A list that may change while it is read on other threads: a reader walks a copy taken at its
 * first getOrNull and hands the copy back with recycle.
 */
public final class RecyclableList {
    private final ArrayList<Object> items;
    private final ThreadLocal<Object[]> readCopy = new ThreadLocal<>();

    public RecyclableList(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public synchronized void add(Object item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    public synchronized boolean remove(Object item) {
        return items.remove(item);
    }

    public synchronized void clear() {
        items.clear();
    }

    public synchronized boolean isNotEmpty() {
        return !items.isEmpty();
    }

    public Object getOrNull(int index) {
        Object[] copy = readCopy.get();
        if (copy == null) {
            synchronized (this) {
                copy = items.toArray();
            }
            readCopy.set(copy);
        }
        return index >= 0 && index < copy.length ? copy[index] : null;
    }

    public void recycle() {
        readCopy.remove();
    }

    /** Second names, as the render thread's loop calls them: {@link #isNotEmpty}, {@link #getOrNull}, {@link #recycle}. */
    public final boolean beginIteration() {
        return isNotEmpty();
    }

    public final Object get(int index) {
        return getOrNull(index);
    }

    public final void endIteration() {
        recycle();
    }
}
