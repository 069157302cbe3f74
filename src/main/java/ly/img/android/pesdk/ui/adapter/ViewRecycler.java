package ly.img.android.pesdk.ui.adapter;

import android.util.SparseArray;

import java.lang.ref.Reference;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The rows of an {@link ItemListAdapter} whose content is still to be loaded: each row has a key
 * (held weakly), the content it was last bound with, and is marked dirty on each bind. The adapter
 * dispatches after a bind; each dirty row whose content is still the one it was marked with has its
 * binder load it. A new item list (ItemListAdapter.setItems) clears the marks and advances the
 * generation.
 */
public final class ViewRecycler {
    public final ItemListAdapter adapter;
    public final ReentrantLock lock = new ReentrantLock(true);
    /** The rows by key, held weakly. */
    public final SparseArray<Reference> holderRefs = new SparseArray<>();
    /** The content each row was last bound with, by key. */
    public final SparseArray<Object> contents = new SparseArray<>();
    /** The keys of the rows to load. */
    public final LinkedHashSet<Integer> dirtyKeys = new LinkedHashSet<>();
    /** Counts the item lists the adapter was given. */
    public final AtomicInteger generation = new AtomicInteger();
    public int nextKey;

    public ViewRecycler(ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    /** Has the binder of each dirty row load its content, and clears the dirty marks. */
    public void dispatchUpdates() {
        Integer[] keys;
        lock.lock();
        try {
            keys = dirtyKeys.toArray(new Integer[0]);
            dirtyKeys.clear();
        } finally {
            lock.unlock();
        }
        for (Integer key : keys) {
            Reference reference = holderRefs.get(key);
            ItemViewHolder holder = reference != null ? (ItemViewHolder) reference.get() : null;
            if (holder == null) {
                holderRefs.remove(key);
                contents.remove(key);
                continue;
            }
            Object content = contents.get(key);
            // A row bound again since it was marked shows other content by now.
            if (content != null && content == holder.content && holder.currentBinder != null) {
                holder.currentBinder.updateContent(content);
            }
        }
    }
}
