/*
 * Runnable that carries out one of three deferred actions on a TextLayerRenderer, chosen by the
 * action code fixed at construction.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.utils.ListUtils;

public final class LayerActionRunnable extends ListUtils {
    public final int action;

    public final TextLayerRenderer layer;

    public LayerActionRunnable(TextLayerRenderer layer, int action) {
        this.action = action;
        this.layer = layer;
    }

    @Override
    public final void run() {
        // Action 0 recomputes the texture size. Action 1 requests a redraw, and if a size update
        // was queued meanwhile, it clears that flag before running the update so the update runs
        // only once. Any other code refreshes the text.
        switch (this.action) {
            case 0:
                TextLayerRenderer layer = this.layer;
                layer.updateTextureSize(false);
                return;
            case 1:
                layer = this.layer;
                layer.render();
                if (this.layer.updatePending) {
                    layer = this.layer;
                    layer.updatePending = false;
                    layer.updateTextureSize(false);
                }

                return;
            default:
                layer = this.layer;
                layer.refreshText(false);
        }

    }
}
