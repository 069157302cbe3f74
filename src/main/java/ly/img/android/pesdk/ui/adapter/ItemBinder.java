package ly.img.android.pesdk.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows one kind of {@link AdapterItem} in the view of its layout: the view holder class that an
 * item names ({@link AdapterItem#getViewHolderClass()}) is an ItemBinder, made with that view.
 * An {@link ItemViewHolder} keeps one binder per kind and shows the one of the item it is bound to.
 */
public abstract class ItemBinder extends RecyclerView.ViewHolder {
    /** Whether the list row takes clicks while this binder shows its item. */
    public boolean receiveTouches = true;

    public ItemBinder(View itemView) {
        super(itemView);
    }

    /** Shows the item's data in the view. */
    public abstract void bindData(AdapterItem item);

    /** Shows whether the item is the list's selected one. */
    public void setSelected(boolean selected) {
        itemView.setSelected(selected);
    }

    /** The row is in the list's window (again). */
    public void onAttached() {
    }

    /** The list let go of the row's holders. */
    public void onDetached() {
    }

    /**
     * Loads what the item shows that takes time (a thumbnail), after a bind; runs on the main
     * thread, once per bind of a new content.
     */
    public void updateContent(Object content) {
    }
}
