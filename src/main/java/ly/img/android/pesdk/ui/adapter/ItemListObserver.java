/*
 * Forwards every change to an item list's data on to that list's callback, and first marks the
 * list as needing its rows rebuilt. Each of the eight listener methods goes through callback(), so
 * the flag is set even when no callback is attached, and the change is then dropped.
 */
package ly.img.android.pesdk.ui.adapter;

import java.util.List;

import lists.ItemList;
import ly.img.android.pesdk.utils.ListChangeListener;

/**
 * Watches the data list of an {@link ItemList}: each change makes the list rebuild its rows and is
 * handed on to the list's callback (its adapter).
 */
public final class ItemListObserver implements ListChangeListener {
    public final ItemList itemList;

    public ItemListObserver(ItemList itemList) {
        this.itemList = itemList;
    }

    /**
     * Sets needsUpdate before it reads the callback, so the list is marked stale whether or not
     * anyone is told. A null callback is returned as it is, and each caller checks for it.
     */
    private ListChangeListener callback() {
        itemList.needsUpdate = true;
        return itemList.callback;
    }

    @Override
    public void onItemsChanged(int i, List list) {
        ListChangeListener callback = callback();
        if (callback != null) callback.onItemsChanged(i, list);
    }

    @Override
    public void onItemsInserted(int i, List list) {
        ListChangeListener callback = callback();
        if (callback != null) callback.onItemsInserted(i, list);
    }

    @Override
    public void onItemsRemoved(int i, List list) {
        ListChangeListener callback = callback();
        if (callback != null) callback.onItemsRemoved(i, list);
    }

    @Override
    public void onRangeChanged(int i, int i2, List list) {
        ListChangeListener callback = callback();
        if (callback != null) callback.onRangeChanged(i, i2, list);
    }

    @Override
    public void onRangeInserted(int i, int i2, List list) {
        ListChangeListener callback = callback();
        if (callback != null) callback.onRangeInserted(i, i2, list);
    }

    @Override
    public void onRangeRemoved(int i, int i2, List list) {
        ListChangeListener callback = callback();
        if (callback != null) callback.onRangeRemoved(i, i2, list);
    }

    /**
     * A reset passes only the new list, with no index, but it marks the rows stale like the other
     * changes.
     */
    @Override
    public void onListReset(List list) {
        ListChangeListener callback = callback();
        if (callback != null) callback.onListReset(list);
    }

    @Override
    public void onItemRemoved(int i, List list) {
        ListChangeListener callback = callback();
        if (callback != null) callback.onItemRemoved(i, list);
    }
}
