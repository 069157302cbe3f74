package tasks;

import ly.img.android.pesdk.ui.panels.AudioGalleryToolPanel;

/**
 * Hands a removal from the audio categories on to the audio gallery's category list (posted by
 * AudioGalleryToolPanel.onItemRemoved). kind is the caller's task number and chooses nothing.
 */
public final class ItemRemoveRunnable implements Runnable {
    public final AudioGalleryToolPanel panel;
    public final int index;
    public final int kind;

    public ItemRemoveRunnable(AudioGalleryToolPanel panel, int index, int kind) {
        this.panel = panel;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        panel.categoryListAdapter.onItemRemoved(index, null);
    }
}
