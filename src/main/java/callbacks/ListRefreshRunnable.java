package callbacks;

import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.panels.AudioGalleryToolPanel;

/**
 * Hands a range removed from the audio categories (fromIndex inclusive, toIndex exclusive, as the
 * list reports it) on to the audio gallery's category list, posted by
 * AudioGalleryToolPanel.onRangeRemoved. kind is the caller's task number and chooses nothing.
 */
public final class ListRefreshRunnable implements Runnable {
    public final AudioGalleryToolPanel panel;
    public final int fromIndex;
    public final int toIndex;
    public final int kind;

    public ListRefreshRunnable(AudioGalleryToolPanel panel, int fromIndex, int toIndex, int kind) {
        this.panel = panel;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.kind = kind;
    }

    @Override
    public void run() {
        ItemListAdapter adapter = panel.categoryListAdapter;
        adapter.items.needsUpdate = true;
        adapter.notifyItemRangeRemoved(fromIndex, toIndex - fromIndex);
    }
}
