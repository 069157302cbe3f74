package ly.img.android.pesdk.ui.adapter;

/**
 * Tells the adapter, on the main thread, of one row of its item list: 0 changed, 1 inserted,
 * 2 removed.
 */
public final class DataChangeTask implements Runnable {
    public final ItemListAdapter adapter;
    public final int index;
    public final int kind;

    public DataChangeTask(ItemListAdapter adapter, int index, int kind) {
        this.adapter = adapter;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        adapter.items.needsUpdate = true;
        switch (kind) {
            case 1:
                adapter.notifyItemInserted(index);
                break;
            case 2:
                adapter.notifyItemRemoved(index);
                break;
            default:
                adapter.notifyItemChanged(index);
                break;
        }
    }
}
