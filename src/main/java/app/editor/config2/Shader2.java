package app.editor.config2;

import android.opengl.GLES20;

/**
 * The source of one shader stage and its GL type; a program compiles it in the current context,
 * with the program's sampler type put in for #INPUT_TYPE.
 */
public class Shader2 {
    public final String source;
    public final int type;

    public Shader2(String source, int type) {
        this.source = source;
        this.type = type;
    }

    /** Returns the GL name of the compiled shader; a source that does not compile throws with GL's log. */
    public final int compile(String inputType) {
        int handle = GLES20.glCreateShader(this.type);
        GLES20.glShaderSource(handle, this.source.replace("#INPUT_TYPE", inputType));
        GLES20.glCompileShader(handle);
        int[] status = new int[1];
        GLES20.glGetShaderiv(handle, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(handle);
            GLES20.glDeleteShader(handle);
            throw new IllegalStateException("Could not compile shader " + this.type + ": " + log);
        }
        return handle;
    }
}
