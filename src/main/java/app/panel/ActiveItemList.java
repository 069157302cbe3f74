/*
 * Keeps this list as the subset of a source j_2 that the filter accepts, in the same relative
 * order as in the source. setSource swaps the source, handing this object to the old source's m
 * and the new one's h, but does not resync; syncWithFilter brings the contents in line. The
 * overridden one-letter methods take source positions and insert the item there in order, re-check
 * it against the filter, or remove it, with insertSorted and removeMissing as the shared steps.
 */
package app.panel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ly.img.android.pesdk.utils.g_2;
import ly.img.android.pesdk.utils.j_2;

public final class ActiveItemList extends j_2 implements g_2 {
    /**
     * Never null: it starts as new j_2(0), and setSource rejects null.
     */
    public j_2 source = new j_2(0);
    /**
     * When null, every item counts as accepted.
     */
    public ItemFilter filter;

    public ActiveItemList() {
        super(0);
    }

    public final void setSource(j_2 source) {
        Intrinsics.checkNotNullParameter(source, "list");
        // Passing the current source again does nothing, so this object is not handed to m and h a
        // second time.
        if (this.source != source) {
            this.source.m(this);
            this.source = source;
            source.h(this);
        }
    }

    /**
     * Puts the source item at position right after the nearest earlier source item already held
     * here, or at index 0. Example: source [A, B, C, D], this list [A, D], position 2: B is absent
     * and A sits at 0, so C goes to index 1, giving [A, C, D]. Presence of the item itself is not
     * checked.
     */
    public final void insertSorted(int position) {
        Object item = source.get(position);
        for (int i = position - 1; -1 < i; i--) {
            int indexOf = indexOf(source.get(i));
            if (indexOf > -1) {
                add(indexOf + 1, item);
                return;
            }
        }
        add(0, item);
    }

    /**
     * Every source position is visited: accepted items that are missing are added, rejected ones
     * that are present are removed; afterwards entries no longer in the source are dropped.
     */
    public final void syncWithFilter() {
        int size = source.size();
        for (int i = 0; i < size; i++) {
            Object item = source.get(i);
            boolean contains = contains(item);
            ItemFilter filter = this.filter;
            boolean accepted = filter == null || filter.matches(item);
            if (accepted && !contains) {
                insertSorted(i);
            } else if (!accepted && contains) {
                remove(item);
            }
        }
        removeMissing();
    }

    /**
     * i-- makes the loop re-check the slot a removal shifted down. size is read once before the
     * loop, and any exception from get, contains or remove is caught before the loop moves on.
     */
    public final void removeMissing() {
        int size = size();
        for (int i = 0; i < size; i++) {
            try {
                if (!source.contains(get(i))) {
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
        ItemFilter filter = this.filter;
        if (filter == null || filter.matches(source.get(position))) {
            insertSorted(position);
        } else {
            remove(source.get(position));
        }
    }

    @Override
    public final void g(int position, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Stale entries are dropped first; then only the item at position is added or removed as
        // the filter now decides.
        removeMissing();
        ItemFilter filter = this.filter;
        Object item = source.get(position);
        boolean contains = contains(item);
        boolean accepted = filter == null || filter.matches(item);
        if (accepted && !contains) {
            insertSorted(position);
        } else if (!accepted && contains) {
            remove(item);
        }
    }

    @Override
    public final void i(int position, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The item is looked up in the source at position and removed from this list.
        remove(source.get(position));
    }

    @Override
    public final void n(int positionStart, int positionEnd, List data) {
        // Only the data check runs; both positions are ignored.
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public final void p(int positionStart, int itemCount, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // itemCount serves as an exclusive end position, not a count: arguments (2, 5) send
        // positions 2, 3 and 4 to b.
        for (int i = positionStart; i < itemCount; i++) {
            b(i, data);
        }
    }

    @Override
    public final void q(int positionStart, int itemCount, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Removes the source items at positionStart through itemCount inclusive; a start past the
        // end position does nothing.
        if (positionStart <= itemCount) {
            while (true) {
                remove(source.get(positionStart));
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
        // A full resync, with data used only for the null check.
        syncWithFilter();
    }

    @Override
    public final void r(int position, List data) {
        // Nothing happens beyond the data check.
        Intrinsics.checkNotNullParameter(data, "data");
    }
}
