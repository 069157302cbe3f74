/*
 * Adapts an ItemList of BaseItem entries to a RecyclerView, binding each row through an
 * ItemViewHolder and its ItemBinder. The list calls back into this adapter through
 * ListChangeListener, and those callbacks are posted to the main thread as change tasks. Selection
 * is kept as an item rather than a position and is looked up with indexOf on each use. Selection
 * changes are sent as payload updates that only toggle the selected state. Full binds also
 * register the holder with the shared ViewRecycler and queue its content there. Each created
 * holder gets its own view type and is tracked weakly, so its binders can be detached when the
 * adapter leaves its RecyclerView.
 */
package ly.img.android.pesdk.ui.adapter;

import imaging.AdapterChangeObserver;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera2.RestartInputTask;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.ui.panels.item.BaseItem;
import ly.img.android.pesdk.ui.panels.item.FolderItem2;
import ly.img.android.pesdk.ui.panels.item.RatioSpaceItem;
import ly.img.android.pesdk.utils.ListChangeListener;
import ly.img.android.pesdk.utils.ThreadUtils;

import lists.ItemList;

public class ItemListAdapter extends RecyclerView.Adapter implements ListChangeListener
{
    /**
     * Compared with each bound position through indexOf, so the selection follows the item when
     * items move; set to null on a list reset.
     */
    public AdapterItem selectedItem;
    public ItemClickListener itemClickListener;

    public final ItemList items;
    public boolean isVertical;
    public int viewTypeCounter;
    /**
     * Weak references to created holders, keyed by their view type, so holders can be collected
     * while staying reachable for detaching their binders.
     */
    public final SparseArray viewHolders;
    public boolean wrapContent;
    public RecyclerView recyclerView;
    /**
     * Shared by all holders of this adapter; bindViewHolder registers holders in it and setItems
     * drops its pending keys.
     */
    public final ViewRecycler viewRecycler = new ViewRecycler(this);
    private AdapterChangeObserver changeObserver;

    public ItemListAdapter() {
        ItemList itemList = new ItemList();
        // The list reports its changes back to this adapter through the ListChangeListener methods
        // below.
        itemList.callback = this;
        itemList.list = new ArrayList();
        itemList.needsUpdate = true;
        itemList.active = new AtomicBoolean(true);
        itemList.lock = new ReentrantLock(true);
        itemList.observer = new ItemListObserver(itemList);
        itemList.callbackLock = new ReentrantLock(true);
        this.items = itemList;
        this.isVertical = false;
        // onCreateViewHolder increments before use, so the first holder gets view type MIN_VALUE + 2;
        // onDetachedFromRecyclerView resets this to MIN_VALUE, after which the next type is
        // MIN_VALUE + 1.
        this.viewTypeCounter = Integer.MIN_VALUE + 1;
        this.viewHolders = new SparseArray(40);
        this.wrapContent = true;
    }

    public final void setItems(List list) {
        // Pending content updates from the old items are dropped and the generation count is
        // raised before the list changes.
        viewRecycler.dirtyKeys.clear();
        viewRecycler.generation.incrementAndGet();
        // Reference comparison: passing the same list instance only resets the recycler state and
        // neither reloads nor notifies.
        if (((List<BaseItem>) items.list) != list) {
            items.needsUpdate = true;
            items.setList(list);
            resetSelectionStates();
        }
    }

    public final void setSelectedItem(AdapterItem adapterItem) {
        if (items == null) {
            return;
        }
        // The old position is refreshed first, then the new one, each with a non-null payload so
        // bindViewHolder takes its selection-only path instead of a full rebind.
        int selectedPosition = getSelectedPosition();
        this.notifyItemRangeChanged(selectedPosition, 1, new Object());
        selectedItem = adapterItem;
        this.notifyItemRangeChanged(getSelectedPosition(), 1, new Object());
    }

    public final int getSelectedPosition() {
        return this.items.indexOf(this.selectedItem);
    }

    public final void handleItemClick(AdapterItem adapterItem) {
        // Folders toggle open or closed and are marked dirty so their row is fully rebound; the
        // listener is then told about every click, folders included.
        if (adapterItem instanceof FolderItem2) {
            FolderItem2 folderItem2 = (FolderItem2) adapterItem;
            if (folderItem2.expanded) {
                this.items.collapseFolder(folderItem2);
            } else {
                this.items.expandFolder(folderItem2);
            }
            markItemDirty(folderItem2);
        }

        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(adapterItem);
        }
    }

    public final void selectItemAt(int i) {
        setSelectedItem(this.items.get(i));
    }

    public final void clickItemAt(int i) {
        handleItemClick(getItemAt(i));
    }

    public final BaseItem getItemAt(int i) {
        BaseItem item = null;
        ItemList items = this.items;
        // A position at or past the end yields null rather than throwing.
        if (items != null && items.getItems().size() > i) {
            item = items.get(i);
        }

        return item;
    }

    public final void markItemDirty(AdapterItem adapterItem) {
        ItemList items = this.items;
        if (items != null) {
            // The dirty flag plus a null payload make bindViewHolder do a full bind, because it
            // rebinds when isDirty is set even if the holder already shows this item.
            adapterItem.setDirtyFlag(true);
            int i = items.indexOf(adapterItem);
            this.notifyItemRangeChanged(i, 1, null);
        }
    }

    public final void resetSelectionStates() {
        int i = 0;
        // Each RatioSpaceItem goes back to a ratio of 1/1 with a multiplier of 0, and then every
        // row is redrawn.
        for (int count = this.items.getItems().size(); i < count; ++i) {
            BaseItem baseItem = this.items.get(i);
            if (baseItem instanceof RatioSpaceItem) {
                RatioSpaceItem ratioSpaceItem = (RatioSpaceItem) baseItem;
                ratioSpaceItem.numerator = 1;
                ratioSpaceItem.denominator = 1;
                ratioSpaceItem.multiplier = 0;
            }
        }

        this.notifyDataSetChanged();
    }

    @Override
    public final void onItemsInserted(int i, List list) {
        // Each single-item callback is posted to the main thread as a task carrying the position
        // and a kind code: 0 for changed, 1 for inserted, 2 for removed.
        ThreadUtils.runOnMainThread(new DataChangeTask(this, i, 1));
    }

    @Override
    public final void onItemsChanged(int i, List list) {
        ThreadUtils.runOnMainThread(new DataChangeTask(this, i, 0));
    }

    @Override
    public final void onItemRemoved(int i, List list) {
        ThreadUtils.runOnMainThread(new DataChangeTask(this, i, 2));
    }

    @Override
    public final void onRangeChanged(int i, int i2, List list) {
        // Range callbacks pass both ints through to a main-thread task, using 0 for changed and 1
        // for inserted.
        ThreadUtils.runOnMainThread(new RangeChangeTask(this, i, i2, 0));
    }

    @Override
    public final void onRangeInserted(int i, int i2, List list) {
        ThreadUtils.runOnMainThread(new RangeChangeTask(this, i, i2, 1));
    }

    @Override
    public final void onItemsRemoved(int i, List list) {
    }

    @Override
    public final void onListReset(List list) {
        // Selection is cleared before the reset so no stale item keeps the selected state.
        this.selectedItem = null;
        this.resetSelectionStates();
    }

    @Override
    public final void onRangeRemoved(int i, int i2, List list) {
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.getItems().size();
    }

    @Override
    public final long getItemId(int i) {
        return -1L;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n, List list) {
        bindViewHolder((ItemViewHolder) holder, n, list);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        bindViewHolder((ItemViewHolder) holder, n, null);
    }

    public final void bindViewHolder(ItemViewHolder itemViewHolder, int i, List list) {
        boolean selected;
        // A non-empty payload list means only the selection changed, so the row keeps its binding
        // and just updates its selected state.
        if (list != null && list.size() > 0) {
            itemViewHolder.setSelected(this.getSelectedPosition() == i);
        } else {
            AdapterItem item = (AdapterItem) this.getItemAt(i);
            if (item == null) {
                return;
            }

            // Walk the expanded folders up to this position to pick the item's flavor
            ItemList items = this.items;
            int position = i;
            int index = 0;
            String flavor;
            for (flavor = "FLAVOR_OPTION_LIST"; index <= position; ++index) {
                BaseItem baseItem = items.get(index);
                if (baseItem instanceof FolderItem2 && ((FolderItem2) baseItem).expanded) {
                    FolderItem2 folder = (FolderItem2) baseItem;
                    int size = ((List) folder.items).size();
                    // With an expanded folder of size 2 at index 1 and i = 2, position - index is
                    // 1, so position drops to 1, the loop stops, and the subitem flavor is used;
                    // with i = 4, the check 2 >= 3 fails, position becomes 2, and the flavor stays
                    // FLAVOR_OPTION_LIST.
                    if (size >= position - index) {
                        --position;
                        flavor = "FLAVOR_OPTION_LIST_FOLDER_SUBITEM";
                    } else {
                        position -= size;
                    }
                }
            }

            if (this.getSelectedPosition() == i) {
                selected = true;
            } else {
                selected = false;
            }

            itemViewHolder.flavor = flavor;
            ItemBinder binder = itemViewHolder.getBinder(item);
            binder.onAttached();
            itemViewHolder.receiveTouches = binder.receiveTouches;
            // Rebinding happens only for a different item or one flagged dirty; the flag is
            // cleared first, so a later bind of the same clean item skips this block.
            if (!item.equals(itemViewHolder.boundItem) || item.isDirty()) {
                item.setDirtyFlag(false);
                itemViewHolder.boundItem = item;
                binder.bindData(item);
                item.onBind(binder.itemView);

                // Register the holder with the recycler and queue its content for an update
                ViewRecycler recycler = itemViewHolder.adapter.viewRecycler;
                Reference reference = itemViewHolder.selfReference;
                // The lock covers the key lookup, key allocation and dirty-key queue; new keys
                // come from nextKey, and a holder that is already registered keeps its key.
                ReentrantLock lock = recycler.lock;
                lock.lock();
                SparseArray holderRefs = recycler.holderRefs;
                int indexOfValue = holderRefs.indexOfValue(reference);
                int key;
                if (indexOfValue < 0) {
                    key = recycler.nextKey;
                    recycler.nextKey = key + 1;
                    holderRefs.put(key, reference);
                } else {
                    key = holderRefs.keyAt(indexOfValue);
                }
                recycler.dirtyKeys.add(key);
                lock.unlock();
                // If the holder behind the weak reference was collected, its key is removed
                // instead of storing content.
                ItemViewHolder referencedHolder = (ItemViewHolder) reference.get();
                if (referencedHolder != null) {
                    recycler.contents.put(key, referencedHolder.content);
                } else {
                    holderRefs.remove(key);
                }
                recycler.dispatchUpdates();
            }

            itemViewHolder.setSelected(selected);
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Binders of holders that are still alive are detached, then all holder tracking and
        // recycler maps are emptied so a later attach starts fresh.
        int i = 0;
        for (int count = this.viewHolders.size(); i < count; ++i) {
            WeakReference wr = (WeakReference) this.viewHolders.get(this.viewHolders.keyAt(i));
            ItemViewHolder holder = wr != null ? (ItemViewHolder) wr.get() : null;
            if (holder != null) {
                for (ItemBinder binder : (Collection<ItemBinder>) holder.binders.values()) {
                    binder.onDetached();
                }
            }
        }

        this.viewHolders.clear();
        this.viewRecycler.holderRefs.clear();
        this.viewRecycler.contents.clear();
        this.viewTypeCounter = Integer.MIN_VALUE;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Each call yields a new view type and ignores the requested one; at MAX_VALUE, adding 2
        // wraps to MIN_VALUE + 1, skipping MIN_VALUE.
        this.viewTypeCounter = this.viewTypeCounter == Integer.MAX_VALUE ? this.viewTypeCounter + 2 : this.viewTypeCounter + 1;
        ItemViewHolder holder = new ItemViewHolder(this, recyclerView.getContext(), this.viewTypeCounter);
        // Registered under its own view type so onDetachedFromRecyclerView can reach its binders
        // later.
        this.viewHolders.put(this.viewTypeCounter, new WeakReference(holder));
        return holder;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The observer is created and registered only once, even across repeated attaches.
        if (this.changeObserver == null) {
            this.changeObserver = new AdapterChangeObserver(this, 2);
            this.registerAdapterDataObserver(this.changeObserver);
        }
        this.recyclerView = recyclerView;
        // True only for a non-grid layout manager whose size along the scroll axis (height when
        // vertical, width otherwise) is -1, the value of ViewGroup.LayoutParams.MATCH_PARENT.
        this.wrapContent = !(recyclerView.getLayoutManager() instanceof GridLayoutManager) && -1 == (this.isVertical ? recyclerView.getLayoutParams().height : recyclerView.getLayoutParams().width);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Once every item is attached, a wrap content list no longer needs this check
        if (this.wrapContent && this.recyclerView != null) {
            ViewGroup viewGroup = this.recyclerView;
            if (viewGroup.getChildCount() == getItemCount()) {
                this.wrapContent = false;
                viewGroup.post(new RestartInputTask(this, 5));
            }
        }

        // Binders are re-attached on each window attach, pairing with the onDetached calls made
        // when the adapter leaves its RecyclerView.
        for (ItemBinder binder : (Collection<ItemBinder>) itemViewHolder.binders.values()) {
            binder.onAttached();
        }

    }

    /** The click listener's field under the setter name that the Java panels call. */
    public final void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
