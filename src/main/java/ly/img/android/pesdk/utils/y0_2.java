package ly.img.android.pesdk.utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A set of callbacks held by weak references: a collected callback drops out, each callback is
 * held once, and iteration sees the callbacks alive when it starts.
 */
public class y0_2<T> implements Iterable<T> {
    private final CopyOnWriteArrayList<WeakReference<T>> references = new CopyOnWriteArrayList<>();

    public final void add(T callback) {
        add(callback, true);
    }

    /**
     * @param checkDuplicate when false the callback is added without looking for an earlier entry.
     */
    public final synchronized void add(T callback, boolean checkDuplicate) {
        if (checkDuplicate) {
            for (WeakReference<T> reference : references) {
                if (reference.get() == callback) {
                    return;
                }
            }
        }
        references.add(new WeakReference<>(callback));
    }

    @Override
    public final Iterator<T> iterator() {
        ArrayList<T> alive = new ArrayList<>();
        for (WeakReference<T> reference : references) {
            T value = reference.get();
            if (value != null) {
                alive.add(value);
            } else {
                references.remove(reference);
            }
        }
        return alive.iterator();
    }
}
