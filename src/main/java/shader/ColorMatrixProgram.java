/*
 * A GL program that samples u_image, undoes premultiplied alpha, multiplies the color as a row
 * vector by the 4x4 u_colorMatrix, adds u_colorOffset, clamps to 0..1 and premultiplies again. The
 * Java side keeps the attribute and uniform locations and a 16-float buffer for the matrix.
 */
package shader;

import gl.FragmentShader;
import app.editor.config2.GlProgram;
import app.editor.config2.VertexShader;

public final class ColorMatrixProgram extends GlProgram {
    public int positionLocation = -1;
    public int texCoordLocation = -1;
    public int backgroundTexCoordLocation = -1;
    public int imageHandle = -1;
    public int colorMatrixHandle = -1;
    public int colorOffsetHandle = -1;
    /**
     * Sixteen floats, one for each entry of the mat4 u_colorMatrix uniform.
     */
    public final float[] colorMatrixBuffer = new float[16];

    public ColorMatrixProgram() {
        // #INPUT_TYPE in the sampler declaration is not a GLSL type, so the fragment source
        // compiles only after that token is replaced.
        super(new VertexShader("attribute vec4 a_position;\nattribute vec4 a_texCoord;\nattribute vec4 a_backgroundTexCoord;\n\nvarying vec2 v_texCoord;\nvarying vec2 v_backgroundTexCoord;\n\nvoid main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord.xy;\n    v_backgroundTexCoord = a_backgroundTexCoord.xy;\n}"), new FragmentShader("precision mediump float;\n\nuniform mediump #INPUT_TYPE u_image;\nuniform mat4 u_colorMatrix;\nuniform vec4 u_colorOffset;\n\nvarying vec2 v_texCoord;\n\nvoid main() {\n    vec4 color = texture2D(u_image, v_texCoord);\n\n    color.rgb /= color.a; // Undo premultiply alpha\n\n    // Apply Color Matrix\n    color = clamp(color * u_colorMatrix + u_colorOffset, 0.0, 1.0);\n\n    color.rgb *= color.a; // Do premultiply alpha\n\n    gl_FragColor = color;\n}"));
    }

    @Override // app.editor.config2.GlProgram
    public final void resetLocations() {
        // -1 is GL's value for an unresolved location, so a reset leaves all of them to be looked up
        // again.
        this.positionLocation = -1;
        this.texCoordLocation = -1;
        this.backgroundTexCoordLocation = -1;
        this.imageHandle = -1;
        this.colorMatrixHandle = -1;
        this.colorOffsetHandle = -1;
    }
}
