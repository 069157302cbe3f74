package collection;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** Binding: the key set of an IndexedHashMap (a view: changes go to the map). */
public final class IndexedSet<E> extends AbstractSet<E> {
    private final Set<E> keys;

    IndexedSet(Set<E> keys) {
        this.keys = keys;
    }

    @Override
    public Iterator<E> iterator() {
        return keys.iterator();
    }

    @Override
    public int size() {
        return keys.size();
    }

    @Override
    public boolean contains(Object o) {
        return keys.contains(o);
    }

    @Override
    public boolean remove(Object o) {
        return keys.remove(o);
    }
}
