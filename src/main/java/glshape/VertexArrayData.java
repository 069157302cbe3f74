package glshape;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.editor.config2.GlContextDetectorCompanion;

/**
 * A vertex array that changes from draw to draw (the brush's stamps): interleaved x, y, u, v floats
 * in a GL array buffer, uploaded again when dirty. glHandle is -1 until the buffer is made, location
 * the position attribute it was last bound to (-1: none).
 */
public class VertexArrayData {
    public int glHandle = -1;
    public boolean isDirty = true;
    public int location = -1;
    /** The number of floats in use. */
    public int length;
    public FloatBuffer buffer;
    private int texCoordLocation = -1;

    /** Takes the first length floats of data, growing the buffer when it is too small. */
    public final void set(float[] data, int length) {
        FloatBuffer floats = this.buffer;
        if (floats == null || floats.capacity() < length) {
            floats = ByteBuffer.allocateDirect(length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        floats.clear();
        floats.put(data, 0, length);
        floats.position(0);
        floats.limit(length);
        this.buffer = floats;
        this.length = length;
        this.isDirty = true;
    }

    /** Uploads the floats when dirty and points the two attributes at them (16 bytes a vertex). */
    public final void bind(int positionLocation, int texCoordLocation) {
        if (glHandle == -1) {
            int[] ids = new int[1];
            GLES20.glGenBuffers(1, ids, 0);
            glHandle = ids[0];
            isDirty = true;
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, glHandle);
        if (isDirty && buffer != null) {
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, length * 4, buffer, GLES20.GL_DYNAMIC_DRAW);
            isDirty = false;
        }
        this.location = positionLocation;
        this.texCoordLocation = texCoordLocation;
        GlContextDetectorCompanion.setAttributePointer(positionLocation, 16, 0);
        GlContextDetectorCompanion.setAttributePointer(texCoordLocation, 16, 8);
        GlContextDetectorCompanion.enableAttribute(positionLocation);
        GlContextDetectorCompanion.enableAttribute(texCoordLocation);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public final void disable() {
        GlContextDetectorCompanion.disableAttribute(location);
        GlContextDetectorCompanion.disableAttribute(texCoordLocation);
    }

    /** Gives the GL buffer back (the GL context is gone or the data dropped). */
    public final void release() {
        if (glHandle != -1) {
            GLES20.glDeleteBuffers(1, new int[]{glHandle}, 0);
            glHandle = -1;
        }
        isDirty = true;
    }
}
