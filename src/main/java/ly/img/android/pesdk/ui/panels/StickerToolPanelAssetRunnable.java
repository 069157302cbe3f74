/*
 * A ListUtils subclass that applies one image sticker asset to the sticker panel when run. The 0
 * code and every other code both call applySticker with the same asset, so the code does not
 * change the outcome.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.utils.ListUtils;

public final class StickerToolPanelAssetRunnable extends ListUtils {
    public final int code;
    public final StickerToolPanel panel;
    public final ImageStickerAsset asset;

    public StickerToolPanelAssetRunnable(StickerToolPanel panel, ImageStickerAsset asset, int code) {
        this.code = code;
        this.panel = panel;
        this.asset = asset;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                panel.applySticker(asset);
                break;
            default:
                panel.applySticker(asset);
        }

    }
}
