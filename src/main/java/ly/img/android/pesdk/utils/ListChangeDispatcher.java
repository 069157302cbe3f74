/*
 * Fans each list-change callback out to every ListChangeListener produced by the inherited
 * iterator(), in iteration order and with the same arguments, so one object here stands in for
 * many listeners. Every callback first rejects a null data list, then loops; an exception from one
 * listener ends the loop, leaving the later listeners uncalled.
 */
package ly.img.android.pesdk.utils;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;

public final class ListChangeDispatcher extends PageItem implements ListChangeListener {
    @Override
    public final void onItemsInserted(int index, List data) {
        // The null check runs before the loop, so a null list reaches no listener at all.
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (it.hasNext()) {
            ((ListChangeListener) it.next()).onItemsInserted(index, data);
        }
    }

    @Override
    public final void onItemsRemoved(int index, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (it.hasNext()) {
            ((ListChangeListener) it.next()).onItemsRemoved(index, data);
        }
    }

    @Override
    public final void onItemsChanged(int index, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (it.hasNext()) {
            ((ListChangeListener) it.next()).onItemsChanged(index, data);
        }
    }

    @Override
    public final void onRangeChanged(int start, int end, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (it.hasNext()) {
            ((ListChangeListener) it.next()).onRangeChanged(start, end, data);
        }
    }

    @Override
    public final void onListReset(List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (it.hasNext()) {
            ((ListChangeListener) it.next()).onListReset(data);
        }
    }

    @Override
    public final void onRangeInserted(int start, int end, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (it.hasNext()) {
            ((ListChangeListener) it.next()).onRangeInserted(start, end, data);
        }
    }

    @Override
    public final void onRangeRemoved(int start, int end, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (it.hasNext()) {
            ((ListChangeListener) it.next()).onRangeRemoved(start, end, data);
        }
    }

    @Override
    public final void onItemRemoved(int index, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator it = iterator();
        while (it.hasNext()) {
            ((ListChangeListener) it.next()).onItemRemoved(index, data);
        }
    }
}
