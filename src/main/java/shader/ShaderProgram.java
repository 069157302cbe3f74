package shader;

import app.editor.config2.GlProgram;
import app.editor.config2.Shader2;

/**
 * A GL program of a vertex and a fragment shader that draws a textured shape, with the locations of
 * its position, texture coordinate and pixel size inputs (-1 until looked up).
 */
public final class ShaderProgram extends GlProgram {
    public int positionLocation = -1;
    public int texCoordLocation = -1;
    public int pixelDimensionLocation = -1;

    public ShaderProgram(Shader2 vertexShader, Shader2 fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public final void resetLocations() {
        this.positionLocation = -1;
        this.texCoordLocation = -1;
        this.pixelDimensionLocation = -1;
    }
}
