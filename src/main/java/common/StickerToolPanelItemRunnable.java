package common;

import ly.img.android.pesdk.ui.panels.StickerToolPanel;

/**
 * Hands a removal from the list the sticker panel listens to on to its category list (posted by
 * StickerToolPanel.onItemRemoved). kind is the caller's task number and chooses nothing.
 */
public final class StickerToolPanelItemRunnable implements Runnable {
    public final StickerToolPanel panel;
    public final int index;
    public final int kind;

    public StickerToolPanelItemRunnable(StickerToolPanel panel, int index, int kind) {
        this.panel = panel;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.panel.categoryAdapter != null) {
            this.panel.categoryAdapter.onItemRemoved(this.index, null);
        }
    }
}
