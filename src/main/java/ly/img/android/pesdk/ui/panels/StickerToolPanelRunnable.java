/*
 * Runnable that refreshes the sticker panel's expand view when run; every branch does the same
 * refresh, whatever code is passed.
 */
package ly.img.android.pesdk.ui.panels;

public final class StickerToolPanelRunnable implements Runnable {
    public final int code;
    public final StickerToolPanel panel;

    public StickerToolPanelRunnable(StickerToolPanel panel, int code) {
        this.code = code;
        this.panel = panel;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                panel.expandView.refresh();
                break;
            default:
                panel.expandView.refresh();
        }

    }
}
