package ly.img.android.pesdk.backend.operator.preview;

import app.video.texture.GlTexture2;

import gl.operation.GlOperation;

/**
 * An operation at the end of a preview chain that draws its input on the screen (the view's
 * surface, current while the frame is drawn) and hands the input on unchanged.
 */
public abstract class GlScreenOperation extends GlOperation {
    /** Whether this frame is drawn on the screen; the preview view sets it before the operation runs. */
    public boolean X;

    /** Runs the operation on the input (drawn on the screen when X is set) and returns its result. */
    public final GlTexture2 f(GlTexture2 input) {
        return process(input);
    }
}
