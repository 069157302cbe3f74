/*
 * Callback that marks its owner layer for full reinitialisation when the GL context is released or
 * rebound. Kind 0 requires the owner to be a BufferedLayerBase, and any other kind requires a
 * GlLayerBase. On release, both the block-init and setup flags are set to true. On rebind they are
 * set as well, and a GL owner also gets its onRebound hook.
 */
package ly.img.android.pesdk.backend.layer.base;

import app.editor.config2.GlContextDetector;

public final class LayerReleaseCallback extends GlContextDetector {
    public final int kind;
    public final RenderableLayerBase owner;

    public LayerReleaseCallback(RenderableLayerBase owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onRebound() {
        RenderableLayerBase owner = this.owner;
        switch (this.kind) {
            case 0:
                super.onRebound();
                ((BufferedLayerBase) owner).needBlocksInit = true;
                ((BufferedLayerBase) owner).needSetup = true;
                break;
            default:
                super.onRebound();
                ((GlLayerBase) owner).needBlocksInit = true;
                ((GlLayerBase) owner).setNeedSetup(true);
                ((GlLayerBase) owner).onRebound();
                break;
        }
    }

    @Override
    public final void onRelease() {
        RenderableLayerBase owner = this.owner;
        switch (this.kind) {
            case 0:
                ((BufferedLayerBase) owner).needBlocksInit = true;
                ((BufferedLayerBase) owner).needSetup = true;
                break;
            default:
                ((GlLayerBase) owner).needBlocksInit = true;
                ((GlLayerBase) owner).setNeedSetup(true);
                break;
        }
    }
}
