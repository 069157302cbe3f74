package ly.img.android.pesdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import ly.img.android.pesdk.ui.panels.item.BaseItem;

/**
 * The row of an {@link ItemListAdapter}: a container that shows the view of the binder of the item
 * it is bound to. Binders are made once per view holder class and layout (by the item's flavor) and
 * kept, so a row that shows items of several kinds switches between their views. A click on the
 * row selects a selectable item and hands it to the adapter.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemListAdapter adapter;
    public final int viewType;
    /** The binders of this row, by view holder class and layout. */
    public final HashMap<String, ItemBinder> binders = new HashMap<>();
    /** Held weakly by the adapter's view recycler, which keys this row by it. */
    public final Reference<ItemViewHolder> selfReference = new WeakReference<>(this);
    /** The view of the binder shown now; null before the first bind. */
    public View innerView;
    /** The binder shown now. */
    public ItemBinder currentBinder;
    public String flavor = BaseItem.FLAVOR_OPTION_LIST;
    public boolean receiveTouches = true;
    public AdapterItem boundItem;
    /** What the row shows now and still has to load (the bound item); see {@link ViewRecycler}. */
    public Object content;

    public ItemViewHolder(ItemListAdapter adapter, Context context, int viewType) {
        super(new FrameLayout(context));
        this.adapter = adapter;
        this.viewType = viewType;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                adapter.isVertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                adapter.isVertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdapterItem item = boundItem;
                if (!ItemViewHolder.this.receiveTouches || item == null) {
                    return;
                }
                if (item instanceof BaseItem && ((BaseItem) item).isSelectable()) {
                    ItemViewHolder.this.adapter.setSelectedItem(item);
                }
                ItemViewHolder.this.adapter.handleItemClick(item);
            }
        });
    }

    /**
     * The binder for the item, made from its view holder class with its layout the first time, and
     * shown in the row.
     */
    public ItemBinder getBinder(AdapterItem item) {
        int layout = item.getLayout(flavor);
        Class binderClass = item.getViewHolderClass();
        String key = binderClass.getName() + "#" + layout;
        ItemBinder binder = binders.get(key);
        if (binder == null) {
            View view = LayoutInflater.from(itemView.getContext()).inflate(layout, (ViewGroup) itemView, false);
            try {
                binder = (ItemBinder) binderClass.getConstructor(View.class).newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("The view holder " + binderClass.getName() + " needs a public (View) constructor", e);
            }
            binders.put(key, binder);
        }
        if (binder != currentBinder) {
            ViewGroup container = (ViewGroup) itemView;
            container.removeAllViews();
            container.addView(binder.itemView);
            innerView = binder.itemView;
            currentBinder = binder;
        }
        content = item;
        return binder;
    }

    public void setSelected(boolean selected) {
        itemView.setSelected(selected);
        if (currentBinder != null) {
            currentBinder.setSelected(selected);
        }
    }

    /** The binder whose view is the given one: the holder that shows the row's item. */
    public RecyclerView.ViewHolder getWrappedHolder(View view) {
        for (ItemBinder binder : binders.values()) {
            if (binder.itemView == view) {
                return binder;
            }
        }
        return this;
    }
}
