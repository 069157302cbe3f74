package collection;

import androidx.collection.ArrayMap;

import java.util.Set;

/**
 * Binding: androidx.collection's ArrayMap under the name that the analytics results use; its
 * keys are an IndexedSet.
 */
public class IndexedHashMap<K, V> extends ArrayMap<K, V> {
    @Override
    public Set<K> keySet() {
        return new IndexedSet<>(super.keySet());
    }
}
