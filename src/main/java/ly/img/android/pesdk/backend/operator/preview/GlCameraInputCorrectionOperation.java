package ly.img.android.pesdk.backend.operator.preview;

import app.settings.StateHandler;
import app.video.texture.GlFrameBufferTexture;
import app.video.texture.GlTexture2;

import gl.operation.GlOperation;

/**
 * The camera preview's first step: copies the camera's external (OES) image into a plain texture
 * of the view's size, which the later steps read.
 */
public class GlCameraInputCorrectionOperation extends GlOperation {
    private GlFrameBufferTexture corrected;

    @Override
    public void bindStateHandler(StateHandler stateHandler) {
    }

    @Override
    public void initialize() {
        corrected = new GlFrameBufferTexture(width, height);
    }

    @Override
    public GlTexture2 doOperation(GlTexture2 input) {
        if (input == null) {
            return null;
        }
        corrected.drawTexture(input, width, height);
        return corrected;
    }
}
