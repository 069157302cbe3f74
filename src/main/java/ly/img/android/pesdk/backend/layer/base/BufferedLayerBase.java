/*
 * Abstract renderable layer holding a render buffer and GL lifecycle flags, which a
 * LayerReleaseCallback of kind 0 sets back to true when the GL context is released or rebound.
 */
package ly.img.android.pesdk.backend.layer.base;

import app.editor.config2.GlShape;

import app.video.program.GlProgramShapeDraw;

import app.settings.StateHandler;

public abstract class BufferedLayerBase extends RenderableLayerBase {

    public BufferedLayerBase(StateHandler stateHandler) {
        super(stateHandler);
    }

    public GlProgramShapeDraw renderBuffer;

    public boolean needSetup;

    public LayerReleaseCallback glReleaseListener;

    public boolean needBlocksInit;

    public GlShape glContextDestroyDetectionDummy;
}
