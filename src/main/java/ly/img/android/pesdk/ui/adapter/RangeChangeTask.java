package ly.img.android.pesdk.ui.adapter;

/**
 * Tells the adapter, on the main thread, of the rows fromIndex (inclusive) to toIndex (exclusive)
 * of its item list: 0 changed, 1 inserted.
 */
public final class RangeChangeTask implements Runnable {
    public final ItemListAdapter adapter;
    public final int fromIndex;
    public final int toIndex;
    public final int kind;

    public RangeChangeTask(ItemListAdapter adapter, int fromIndex, int toIndex, int kind) {
        this.adapter = adapter;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.kind = kind;
    }

    @Override
    public void run() {
        adapter.items.needsUpdate = true;
        int count = toIndex - fromIndex;
        if (kind == 1) {
            adapter.notifyItemRangeInserted(fromIndex, count);
        } else {
            adapter.notifyItemRangeChanged(fromIndex, count);
        }
    }
}
