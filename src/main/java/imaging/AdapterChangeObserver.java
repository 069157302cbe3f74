package imaging;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ly.img.android.pesdk.ui.adapter.ItemListAdapter;

/**
 * Watches an item list adapter's data once it is attached to its list view (kind 2): each change of
 * the rows arms the adapter's wrap content check again, by the rule it is first set with (a list
 * that is not a grid and fills its parent along the list axis), as the new rows have not all been
 * laid out yet.
 */
public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    public final Object target;
    public final int kind;

    public AdapterChangeObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private void changed() {
        if (kind != 2) {
            throw new UnsupportedOperationException("AdapterChangeObserver kind " + kind);
        }
        ItemListAdapter adapter = (ItemListAdapter) target;
        RecyclerView recyclerView = adapter.recyclerView;
        if (recyclerView != null && recyclerView.getLayoutParams() != null) {
            adapter.wrapContent = !(recyclerView.getLayoutManager() instanceof GridLayoutManager) && -1 == (adapter.isVertical ? recyclerView.getLayoutParams().height : recyclerView.getLayoutParams().width);
        }
    }

    @Override
    public void onChanged() {
        changed();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        changed();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        changed();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        changed();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        changed();
    }
}
