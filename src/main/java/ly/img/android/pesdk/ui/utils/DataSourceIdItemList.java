/*
 * Keeps a list of NamedItem entries together with an id-to-item index, itemsById, so items can be
 * found by id without scanning. Every add, insert, set, remove and clear path goes through
 * overrides that update the index in step with the list. Ordinary items are indexed under their
 * key, while ItemMarker items are indexed under each id in their lazy id map. Lookup by id can
 * also go one level down into the item lists of FolderItem2 entries. Parceling writes the list
 * state and then the index entries, and the Parcel constructor reads them back in that order.
 */
package ly.img.android.pesdk.ui.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ly.img.android.pesdk.ui.panels.item.ToggleAspectItem;
import ly.img.android.pesdk.ui.panels.item.NamedItem;
import ly.img.android.pesdk.ui.panels.item.a_2;
import ly.img.android.pesdk.ui.panels.item.ItemMarker;
import ly.img.android.pesdk.ui.panels.item.FolderItem2;
import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.panels.item.ItemCreator2;
import ly.img.android.pesdk.utils.ColorItemList;

public class DataSourceIdItemList extends ColorItemList {
    /**
     * Id-to-item index; the first item registered under an id keeps it, and a null item is indexed
     * under the null key.
     */
    public final HashMap<String, NamedItem> itemsById = new HashMap<String, NamedItem>();

    public DataSourceIdItemList() {
        super(0);
    }

    public DataSourceIdItemList(ArrayList<NamedItem> items) {
        super(items);
    }


    public DataSourceIdItemList(int capacity) {
            super(capacity);
    }

    /**
     * Reads the entries in the order writeToParcel wrote them: id, class, value. An entry written
     * with a null class is skipped, so it does not come back into the index.
     */
    public DataSourceIdItemList(Parcel parcel) {
        super(parcel);

        int itemCount = parcel.readInt();
        for (int i = 0; i < itemCount; i++) {
            NamedItem item;
            String id = parcel.readString();

            Class<?> aClass = (Class<?>) parcel.readSerializable();
            if (aClass != null) {
                item = (NamedItem) parcel.readValue(aClass.getClassLoader());
                itemsById.put(id, item);
            }
        }

    }

    /**
     * Looks up the id in this list's index first. Only on a miss with deepSearch set does it walk
     * the top-level FolderItem2 entries in list order, checking each folder's own index without
     * going deeper, and it stops at the first hit; null means not found.
     */
    public final NamedItem findItem(String id, boolean deepSearch) {
        NamedItem item = itemsById.get(id);
        if (item == null && deepSearch) {
            for (NamedItem namedItem : (Iterable<NamedItem>) this) {
                if (namedItem instanceof FolderItem2) {
                    DataSourceIdItemList folderItems = ((FolderItem2) namedItem).items;
                    item = findItemInList(folderItems, id);
                    if (item != null) break;
                }
            }
        }
        return item;
    }


    public static NamedItem findItemInList(DataSourceIdItemList list, String id) {
        return list.findItem(id, false);
    }

    /**
     * A marker goes into the index once for each key of its id map, so one item can sit under
     * several ids. Any other item goes in under getKey(). Existing ids are never overwritten.
     */
    public final void indexItemId(NamedItem item) {

        if (item instanceof ItemMarker) {
            Set<String> toolPartIds = ((HashMap<String, ?>) ((ToggleAspectItem) item).idIndexMapLazy.getValue()).keySet();
            for (String toolId : toolPartIds) {

                // Only the first item registered under an id is indexed
                if (!itemsById.containsKey(toolId)) {
                    itemsById.put(toolId, item);
                }
            }
        } else {

            // Only the first item registered under an id is indexed
            if (!itemsById.containsKey(item != null ? item.getKey() : null)) {
                itemsById.put(item != null ? item.getKey() : null, item);
            }
        }
    }

    /**
     * The old item's entries are removed before the new one is indexed. Without this, a new item
     * with the same key would be blocked by the first-wins rule and the id would still point at
     * the replaced item.
     */
    public final NamedItem replaceItem(int index, NamedItem item) {
        NamedItem oldItem = (NamedItem) super.set(index, item);

        itemsById.remove(oldItem != null ? oldItem.getKey() : null);
        unindexMarker(oldItem);
        indexItemId(item);

        return oldItem;
    }


    /**
     * Routes through addItem so the index is updated too.
     */
    @Override
    public final boolean add(Object item) {
        return addItem((NamedItem) item);
    }

    @Override
    public final void add(int index, Object item) {
        insertItem(index, (NamedItem) item);
    }

    @Override
    public final void clear() {
        // The index is cleared along with the list so no id outlives its item.
        itemsById.clear();
        super.clear();
    }


    public static final Parcelable.Creator<DataSourceIdItemList> CREATOR = new ItemCreator2(29);

    /**
     * Reads a count and then that many values with the given loader, adding each through addItem
     * so the index is rebuilt as a side effect. A negative count throws before anything is read.
     */
    public static final DataSourceIdItemList createFromParcel(Parcel in, ClassLoader loader) {
        int size = in.readInt();
        if (size < 0) {
            throw new RuntimeException("Is required to be not null");
        }
        DataSourceIdItemList items = new DataSourceIdItemList(size);
        for (; size > 0; size--) {
            items.addItem((NamedItem) in.readValue(loader));
        }
        return items;
    }


    @Override
    public final boolean remove(Object item) {
        // Objects that are not NamedItem are rejected without touching the index or the list.
        if (item != null && !(item instanceof NamedItem)) {
            return false;
        }
        itemsById.remove(item != null ? ((NamedItem) item).getKey() : null);
        unindexMarker(item);
        return super.remove(item);
    }

    /**
     * Drops every index entry whose value equals the item, which covers all ids a marker was
     * registered under.
     */
    private void unindexMarker(Object item) {
        if (item instanceof ItemMarker) {
            itemsById.values().removeAll(Collections.singleton(item));
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // The list removal runs first, and then the ids are dropped for each non-null element of
        // the collection.
        boolean b = super.removeAll(collection);
        for (Object o : collection) {
            if (o != null) {
                itemsById.remove(((NamedItem) o).getKey());
                unindexMarker(o);
            }
        }
        return b;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        // Keys are removed while the items are still in place. After super.removeRange shifts them
        // out they are no longer reachable. The range is fromIndex inclusive to toIndex exclusive.
        for (int x = fromIndex; x < toIndex; x++) {
            NamedItem item = (NamedItem) this.get(x);
            itemsById.remove(item != null ? item.getKey() : null);
            unindexMarker(item);
        }
        super.removeRange(fromIndex, toIndex);
    }


    /**
     * A non-NamedItem, non-null argument answers false without asking the superclass.
     */
    @Override
    public final boolean contains(Object o) {
        return !(o != null && !(o instanceof NamedItem)) && super.contains(o);
    }

    @Override
    public final int indexOf(Object o) {
        if (o != null && !(o instanceof NamedItem)) {
            return -1;
        }
        return super.indexOf(o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o != null && !(o instanceof NamedItem)) {
            return -1;
        }
        return super.lastIndexOf(o);
    }

    /**
     * Calls the superclass search directly, skipping the type check in indexOf.
     */
    public final int indexOfItem(FontItem item) {
        return super.indexOf(item);
    }

    /**
     * The index is rebuilt from scratch in list order, so when keys repeat, the earliest item in
     * the list wins.
     */
    @Override public final void setItems(List items) {
        super.setItems(items);
        itemsById.clear();
        for (NamedItem item : (Iterable<NamedItem>) this) {
            indexItemId(item);
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Elements are indexed in the collection's iteration order after the list insert. The
        // position i in the overload below does not affect which duplicate wins.
        boolean b =  super.addAll(collection);
        for (NamedItem item : (Collection<NamedItem>) collection) {
            indexItemId(item);
        }
        return b;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        boolean b =  super.addAll(i, collection);
        for (NamedItem item : (Collection<NamedItem>) collection) {
            indexItemId(item);
        }
        return b;
    }

    /**
     * Indexing comes before the add, and an id that is already present keeps its earlier item even
     * if this one is added.
     */
    public final boolean addItem(NamedItem item) {
        indexItemId(item);
        return super.add(item);
    }

    /** The configs' name for {@link #addItem}. */
    public final boolean y(NamedItem item) {
        return addItem(item);
    }

    /** {@link #addItem} for an item that the configs hold by its key type ({@code a_2}). */
    public final boolean y(a_2 item) {
        return addItem((NamedItem) item);
    }

    /** The configs' name for {@link #setItems}: the list holds the given items in their place. */
    public final void v(List items) {
        setItems(items);
    }

    /**
     * Position has no bearing on the index. An item inserted at 0 does not take an id already held
     * by a later item.
     */
    public final void insertItem(int index, NamedItem item) {
        indexItemId(item);
        super.add(index, item);
    }

    /** {@link #insertItem} for an item held by its key type (the item selection list inserts so). */
    public final void x(int index, a_2 item) {
        insertItem(index, (NamedItem) item);
    }

    @Override
    public final Object set(int index, Object item) {
        return replaceItem(index, (NamedItem) item);
    }

    /**
     * The superclass state is written first, then the index size and each entry as id, class and
     * value. A null item is written as a null class with no value, which the Parcel constructor
     * skips.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(itemsById.size());
        for (Map.Entry<String, NamedItem> idItemMap : itemsById.entrySet()) {
            String id = idItemMap.getKey();
            NamedItem item = idItemMap.getValue();
            dest.writeString(id);
            if (item != null) {
                dest.writeSerializable(item.getClass()); // Mark class data for future instantiation from parcel.
                dest.writeValue(item);
            } else {
                dest.writeSerializable(null);
            }
        }
    }
}
