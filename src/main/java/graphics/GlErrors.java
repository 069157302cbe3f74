package graphics;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Reports the errors that GL has recorded since the last check.
 */
public final class GlErrors {
    private GlErrors() {
    }

    public static void checkGlError() {
        check("GL");
    }

    /** Logs each pending GL error, named by the operation that came before. */
    public static void check(String operation) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e("GlErrors", operation + ": glError 0x" + Integer.toHexString(error));
        }
    }
}
