/*
 * Draws its input to the screen with a shape-draw program made in initialize, then returns that
 * same texture, so the result is always the input.
 */
package ly.img.android.pesdk.backend.operator.preview;

import android.opengl.GLES20;

import app.settings.StateHandler;
import app.video.program.GlProgramShapeDraw;
import app.video.texture.GlTexture2;

/** The camera preview's last step: draws the processed camera image over the whole view. */
public class GlCameraDrawOperation extends GlScreenOperation {
    private GlProgramShapeDraw program;

    @Override
    public void bindStateHandler(StateHandler stateHandler) {
    }

    @Override
    public void initialize() {
        program = new GlProgramShapeDraw();
    }

    @Override
    public GlTexture2 doOperation(GlTexture2 input) {
        // Nothing is drawn while X is unset or the input is null, and the input is still returned,
        // null included.
        if (X && input != null) {
            GLES20.glViewport(0, 0, width, height);
            program.begin();
            program.setInputTexture(input);
            program.end();
        }
        return input;
    }
}
