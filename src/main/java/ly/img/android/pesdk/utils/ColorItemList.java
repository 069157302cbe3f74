package ly.img.android.pesdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of items (panel items, video parts) that can be parcelled whole. Its listeners
 * ({@link ListChangeListener}) are told of each change: an insert, a change, a removal (before and
 * after), a range inserted or removed, and a reset when the whole content is replaced.
 */
public class ColorItemList extends ArrayList implements Parcelable {
    private final transient CopyOnWriteArrayList<ListChangeListener> listeners = new CopyOnWriteArrayList<>();

    public ColorItemList(int capacity) {
        super(capacity);
    }

    public ColorItemList(Collection items) {
        super(items);
    }

    public ColorItemList(Parcel in) {
        super();
        // Read into a plain list first: the items are taken over as they were written, without
        // the add paths of subclasses (their fields are not set up yet).
        ArrayList read = new ArrayList();
        in.readList(read, getClass().getClassLoader());
        for (Object item : read) {
            super.add(item);
        }
    }

    /** Registers a listener once; a listener already registered is not added again. */
    public void addListChangeListener(ListChangeListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListChangeListener(ListChangeListener listener) {
        listeners.remove(listener);
    }

    /** Replaces the whole content with the given items and tells the listeners of a reset. */
    public void setItems(List items) {
        super.clear();
        if (items != null) {
            super.addAll(items);
        }
        for (ListChangeListener listener : listeners) {
            listener.onListReset(this);
        }
    }

    @Override
    public boolean add(Object item) {
        boolean added = super.add(item);
        for (ListChangeListener listener : listeners) {
            listener.onItemsInserted(size() - 1, this);
        }
        return added;
    }

    @Override
    public void add(int index, Object item) {
        super.add(index, item);
        for (ListChangeListener listener : listeners) {
            listener.onItemsInserted(index, this);
        }
    }

    @Override
    public Object set(int index, Object item) {
        Object old = super.set(index, item);
        for (ListChangeListener listener : listeners) {
            listener.onItemsChanged(index, this);
        }
        return old;
    }

    @Override
    public Object remove(int index) {
        for (ListChangeListener listener : listeners) {
            listener.onItemsRemoved(index, this);
        }
        Object removed = super.remove(index);
        for (ListChangeListener listener : listeners) {
            listener.onItemRemoved(index, this);
        }
        return removed;
    }

    @Override
    public boolean remove(Object item) {
        int index = super.indexOf(item);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public boolean addAll(Collection items) {
        int start = size();
        boolean added = super.addAll(items);
        if (added) {
            for (ListChangeListener listener : listeners) {
                listener.onRangeInserted(start, start + items.size(), this);
            }
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection items) {
        boolean added = super.addAll(index, items);
        if (added) {
            for (ListChangeListener listener : listeners) {
                listener.onRangeInserted(index, index + items.size(), this);
            }
        }
        return added;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        for (ListChangeListener listener : listeners) {
            listener.onRangeRemoved(fromIndex, toIndex, this);
        }
    }

    @Override
    public void clear() {
        super.clear();
        for (ListChangeListener listener : listeners) {
            listener.onListReset(this);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this);
    }

    public static final Parcelable.Creator<ColorItemList> CREATOR = new Parcelable.Creator<ColorItemList>() {
        @Override
        public ColorItemList createFromParcel(Parcel in) {
            return new ColorItemList(in);
        }

        @Override
        public ColorItemList[] newArray(int size) {
            return new ColorItemList[size];
        }
    };
}
