package gl;

import android.opengl.GLES20;

import app.editor.config2.Shader2;

/**
 * The fragment stage of a GL program.
 */
public final class FragmentShader extends Shader2 {
    public FragmentShader(String source) {
        super(source, GLES20.GL_FRAGMENT_SHADER);
    }
}
