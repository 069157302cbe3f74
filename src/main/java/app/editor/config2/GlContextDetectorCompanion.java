package app.editor.config2;

import android.opengl.GLES20;

/**
 * Vertex attribute switches for the shapes; a location of -1 (not in the program) is skipped.
 */
public final class GlContextDetectorCompanion {

    private GlContextDetectorCompanion() {
    }

    public static void enableAttribute(int location) {
        if (location >= 0) {
            GLES20.glEnableVertexAttribArray(location);
        }
    }

    public static void disableAttribute(int location) {
        if (location >= 0) {
            GLES20.glDisableVertexAttribArray(location);
        }
    }

    /** Two floats per vertex from the bound array buffer, stride and offset in bytes. */
    public static void setAttributePointer(int location, int stride, int offset) {
        if (location >= 0) {
            GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, stride, offset);
        }
    }
}
