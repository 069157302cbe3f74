package ly.img.android.pesdk.backend.operator.preview;

import app.settings.StateHandler;
import app.video.texture.GlTexture2;

import gl.operation.GlOperation;

/**
 * The camera preview's filter step. The filter assets of this code carry no GL program of their
 * own (a filter is its id and scale), so the image passes unchanged.
 */
public class GlFilterOperation extends GlOperation {
    @Override
    public void bindStateHandler(StateHandler stateHandler) {
    }

    @Override
    public void initialize() {
    }

    @Override
    public GlTexture2 doOperation(GlTexture2 input) {
        return input;
    }
}
