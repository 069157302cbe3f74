/*
 * DataSourceIdItemList holding the entries of items that filter accepts, kept in their order
 * within items, by the same steps as ActiveItemList. Entries are inserted through x, and entries
 * read from items are cast to a_2 in most lookups, so a non-a_2 entry throws ClassCastException
 * there. The overridden one-letter methods take positions in items and insert, re-check or remove
 * the entry there, while syncWithFilter rebuilds the whole selection.
 */
package app.panel;

import app.filter.ItemPredicate;
import app.util3.Intrinsics;

import java.util.List;

import ly.img.android.pesdk.ui.panels.item.a_2;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.g_2;
import ly.img.android.pesdk.utils.j_2;

public final class ItemSelectionList extends DataSourceIdItemList implements g_2 {
    public j_2 items;
    /**
     * A null filter accepts every entry.
     */
    public ItemPredicate filter;

    /**
     * Places the entry at position right after the closest earlier entry of items that is already
     * selected, else at index 0, through x. Example: items [A, B, C], selection [C], position 1: A
     * is absent, so B goes to index 0, giving [B, C].
     */
    public final void insertSorted(int position) {
        a_2 namedItem = (a_2) this.items.get(position);
        for (int i = position - 1; -1 < i; i--) {
            int indexOf = indexOf((a_2) this.items.get(i));
            if (indexOf > -1) {
                x(indexOf + 1, namedItem);
                return;
            }
        }
        x(0, namedItem);
    }

    /**
     * Every entry of items is added if accepted and absent, or removed if rejected and present;
     * removeMissing then clears entries that items no longer holds.
     */
    public final void syncWithFilter() {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            a_2 namedItem = (a_2) this.items.get(i);
            boolean contains = contains(namedItem);
            ItemPredicate filter = this.filter;
            boolean accepted = filter == null || filter.accepts(namedItem);
            if (accepted && !contains) {
                insertSorted(i);
            } else if (!accepted && contains) {
                remove(namedItem);
            }
        }
        removeMissing();
    }

    /**
     * The decrement re-visits the slot that received the next entry after a removal; the bound
     * stays at the starting size, and exceptions are caught and ignored.
     */
    public final void removeMissing() {
        int size = size();
        for (int i = 0; i < size; i++) {
            try {
                if (!this.items.contains(get(i))) {
                    remove(i);
                    i--;
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void b(int position, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ItemPredicate filter = this.filter;
        if (filter == null || filter.accepts((a_2) this.items.get(position))) {
            insertSorted(position);
        } else {
            remove((a_2) this.items.get(position));
        }
    }

    @Override
    public final void g(int position, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Stale entries are cleared first; then only the entry at position is added or removed
        // according to filter.
        removeMissing();
        ItemPredicate filter = this.filter;
        a_2 namedItem = (a_2) this.items.get(position);
        boolean contains = contains(namedItem);
        boolean accepted = filter == null || filter.accepts(namedItem);
        if (accepted && !contains) {
            insertSorted(position);
        } else if (!accepted && contains) {
            remove(namedItem);
        }
    }

    @Override
    public final void i(int position, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The entry at position in items is removed from the selection, with no a_2 cast here.
        remove(this.items.get(position));
    }

    @Override
    public final void n(int positionStart, int positionEnd, List data) {
        // Only the data check runs.
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public final void p(int positionStart, int itemCount, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // itemCount bounds the loop as an end position: (1, 3) sends positions 1 and 2 to b.
        for (int i = positionStart; i < itemCount; i++) {
            b(i, data);
        }
    }

    @Override
    public final void q(int positionStart, int itemCount, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Inclusive range: (2, 4) removes the entries at 2, 3 and 4 of items.
        if (positionStart <= itemCount) {
            while (true) {
                remove(this.items.get(positionStart));
                if (positionStart == itemCount) {
                    break;
                } else {
                    positionStart++;
                }
            }
        }
    }

    @Override
    public final void o(List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Delegates to a full syncWithFilter.
        syncWithFilter();
    }

    @Override
    public final void r(int position, List data) {
        // Nothing happens beyond the data check.
        Intrinsics.checkNotNullParameter(data, "data");
    }
}
