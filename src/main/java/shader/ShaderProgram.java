package shader;

import android.opengl.GLES20;

import app.editor.config2.GlProgram;
import app.editor.config2.GlRect;
import app.editor.config2.Shader2;

/**
 * A GL program of a vertex and a fragment shader that draws a textured shape, with the locations of
 * its position, texture coordinate and pixel size inputs (-1 until looked up).
 */
public final class ShaderProgram extends GlProgram {
    public int positionLocation = -1;
    public int texCoordLocation = -1;
    public int pixelDimensionLocation = -1;
    public int imageLocation = -1;
    public int sharpnessLocation = -1;
    private final GlRect frame = new GlRect(true);

    public ShaderProgram(Shader2 vertexShader, Shader2 fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public final void resetLocations() {
        this.positionLocation = -1;
        this.texCoordLocation = -1;
        this.pixelDimensionLocation = -1;
        this.imageLocation = -1;
        this.sharpnessLocation = -1;
    }

    /** A uniform's location (getUniform under the name that the sharpness operation calls). */
    public final int getUniformLocation(String name) {
        return getUniform(name);
    }

    /** Draws the program over the whole bound frame buffer, then leaves it: no program is in use afterwards. */
    public final void unuse() {
        frame.enable(this);
        frame.end();
        GLES20.glUseProgram(0);
    }
}
