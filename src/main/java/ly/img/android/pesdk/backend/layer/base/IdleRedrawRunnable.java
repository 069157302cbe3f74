/*
 * Runs on the main thread after a redraw was posted: it marks the layer idle again and replays one
 * redraw if another was requested while busy.
 */
package ly.img.android.pesdk.backend.layer.base;

import ly.img.android.pesdk.utils.ListUtils;

public final class IdleRedrawRunnable extends ListUtils {
    public final RenderableLayerBase layer;

    public IdleRedrawRunnable(RenderableLayerBase layer) {
        this.layer = layer;
    }

    @Override
    public final void run() {
        this.layer.renderIdle = true;
        if (this.layer.hasBusyRedrawRequest) {
            this.layer.hasBusyRedrawRequest = false;
            layer.render();
        }

    }
}
