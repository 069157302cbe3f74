package ly.img.android.pesdk.ui.adapter;

/**
 * Told by an ItemListAdapter which item was clicked.
 */
public interface ItemClickListener {

    void onItemClick(AdapterItem item);
}
