/*
 * Passes shader source to Shader2 with GL_VERTEX_SHADER as the type, or with a caller-given type
 * in the second constructor.
 */
package app.editor.config2;

import android.opengl.GLES20;

public final class VertexShader extends Shader2 {
    public VertexShader(String source) {
        super(source, GLES20.GL_VERTEX_SHADER);
    }

    public VertexShader(String source, int type) {
        super(source, type);
    }
}
