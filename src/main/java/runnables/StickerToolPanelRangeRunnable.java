package runnables;

import ly.img.android.pesdk.ui.panels.StickerToolPanel;

/**
 * Hands a changed range of the list the sticker panel listens to on to its category list (posted
 * by StickerToolPanel.onRangeChanged). kind is the caller's task number and chooses nothing.
 */
public final class StickerToolPanelRangeRunnable implements Runnable {
    public final StickerToolPanel panel;
    public final int start;
    public final int count;
    public final int kind;

    public StickerToolPanelRangeRunnable(StickerToolPanel panel, int start, int count, int kind) {
        this.panel = panel;
        this.start = start;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.panel.categoryAdapter != null) {
            this.panel.categoryAdapter.onRangeChanged(this.start, this.count, null);
        }
    }
}
