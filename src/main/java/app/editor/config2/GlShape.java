/*
 * Keeps a quad's vertex data in a direct, native-order float buffer and mirrors it into a GL array
 * buffer that is created lazily. Data is laid out either interleaved as x, y, u, v per vertex
 * (setVertices) or as all positions followed by all texture coordinates (setData), and
 * separateTexCoords records which layout is in use. needsUpload decides whether uploadBuffer
 * re-specifies the GL storage with glBufferData or overwrites it in place with glBufferSubData,
 * and every buffer reallocation sets it. draw needs a current GL context and wires a_position and
 * a_texCoord to the buffer. onRelease deletes the GL buffer and clears the cached locations, so
 * the next draw rebuilds both.
 */
package app.editor.config2;

import android.opengl.GLES20;
import android.util.Log;

import app.util3.Diagnostics;
import kotlin.jvm.internal.Intrinsics;
import graphics.GlErrors;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlShape extends GlContextDetector {

    /**
     * Four vertices as x, y, u, v, ordered top-left, bottom-left, top-right, bottom-right, with v
     * = 1 on the top edge.
     */
    public static final float[] TEXTURED_VERTICES = new float[]{
            -1, +1, 0, 1,
            -1, -1, 0, 0,
            +1, +1, 1, 1,
            +1, -1, 1, 0,
    };

    /**
     * Same positions as TEXTURED_VERTICES with v swapped, so v = 0 on the top edge.
     */
    public static final float[] FLIPPED_TEXTURED_VERTICES = new float[]{
            -1, +1, 0, 0,
            -1, -1, 0, 1,
            +1, +1, 1, 0,
            +1, -1, 1, 1,
    };

    /**
     * Positions only, two floats per vertex in the same corner order, with no texture coordinates.
     */
    public static final float[] SQUARE_VERTICES = new float[]{-1, +1, -1, -1, +1, +1, +1, -1};

    /** TEXTURED_VERTICES under the name that the tool panel factory builds its rects with. */
    public static final float[] rectVertices = TEXTURED_VERTICES;

    /**
     * Picks GL_STATIC_DRAW or GL_DYNAMIC_DRAW each time glBufferData creates storage.
     */
    public final boolean isStatic;
    public FloatBuffer buffer;
    /**
     * -1 means no GL buffer exists yet; ensureBuffer, disableAttribs and onRelease all test this
     * sentinel.
     */
    public int bufferId;
    /**
     * When true, the next upload calls glBufferData to size the GL storage; otherwise
     * glBufferSubData writes into the existing storage, which works because the float buffer's
     * size has not changed since.
     */
    public boolean needsUpload;
    /**
     * Set only by setData, to shapePos.length, so it counts position floats rather than vertices;
     * draw multiplies it by 4 to get the byte offset of the texture block.
     */
    public int vertexCount;
    public boolean separateTexCoords;

    /**
     * -1 until the first draw looks the location up.
     */
    public int positionLocation;
    public int texCoordLocation;

    public GlShape(boolean isStatic) {
        this.bufferId = -1;
        this.needsUpload = true;
        this.isStatic = isStatic;
        this.positionLocation = -1;
        this.texCoordLocation = -1;
        // The buffer is still null here, so a 16-float buffer is allocated and needsUpload stays
        // true.
        setVertices(TEXTURED_VERTICES);
    }

    public GlShape(float[] verticesData, boolean isStatic) {
        Intrinsics.checkNotNullParameter(verticesData, "verticesData");
        this.bufferId = -1;
        this.needsUpload = true;
        this.isStatic = isStatic;
        this.positionLocation = -1;
        this.texCoordLocation = -1;
        setVertices(verticesData);
    }

    public GlShape(float[] shapePos, float[] texturePos, boolean isStatic) {
        this.bufferId = -1;
        this.needsUpload = true;
        this.isStatic = isStatic;
        this.positionLocation = -1;
        this.texCoordLocation = -1;
        setData(shapePos, texturePos);
    }

    public final void ensureBuffer() {
        // needsUpload is true whenever bufferId is -1, so a newly generated buffer gets its full
        // data through glBufferData.
        if (this.bufferId == -1) {
            int[] ids = new int[1];
            GLES20.glGenBuffers(1, ids, 0);
            this.bufferId = ids[0];
            uploadBuffer();
        }
    }

    public final void uploadBuffer() {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.bufferId);
        if (this.needsUpload) {
            Buffer buffer = this.buffer;
            Intrinsics.checkNotNull(buffer);
            // Sizes are in bytes at 4 per float, so the 16-float textured quad takes 64 bytes.
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, buffer.capacity() * 4, this.buffer, this.isStatic ? GLES20.GL_STATIC_DRAW : GLES20.GL_DYNAMIC_DRAW);
            this.needsUpload = false;
        } else {
            Buffer buffer2 = this.buffer;
            Intrinsics.checkNotNull(buffer2);
            GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, buffer2.capacity() * 4, this.buffer);
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public final void disableAttribs() {
        int bufferId = this.bufferId;
        // Without a GL buffer there is nothing to bind, so no attribute is disabled.
        if (bufferId != -1) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
            GlContextDetectorCompanion.disableAttribute(this.positionLocation);
            GlContextDetectorCompanion.disableAttribute(this.texCoordLocation);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        }
    }

    public void draw(GlProgram program) {
        Intrinsics.checkNotNullParameter(program, "program");
        program.use();
        ensureBuffer();
        // Locations are looked up once, so they stay those of the first program passed here until
        // onRelease resets them.
        if (this.positionLocation == -1) {
            this.positionLocation = program.getAttributeLocation("a_position", true);
            this.texCoordLocation = program.getAttributeLocation("a_texCoord", false);
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.bufferId);
        // In the separate layout this is where texture data begins: with 8 position floats it
        // starts at byte 32.
        int n = this.vertexCount * 4;
        if (this.separateTexCoords) {
            // All positions first, texture coordinates start after them
            GlContextDetectorCompanion.setAttributePointer(this.positionLocation, 0, 0);
            GlContextDetectorCompanion.setAttributePointer(this.texCoordLocation, 0, n);
        } else {
            // Interleaved x, y, u, v per vertex
            GlContextDetectorCompanion.setAttributePointer(this.positionLocation, 16, 0);
            GlContextDetectorCompanion.setAttributePointer(this.texCoordLocation, 16, 8);
        }
        GlContextDetectorCompanion.enableAttribute(this.positionLocation);
        GlContextDetectorCompanion.enableAttribute(this.texCoordLocation);
        GlErrors.checkGlError();
        // Only attribute state is set here; no draw call is issued.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public final void setData(float[] shapePos, float[] texturePos) {
        // texturePos must be as long as shapePos, because the buffer holds exactly twice
        // shapePos.length floats and a longer texturePos makes put throw BufferOverflowException.
        this.vertexCount = shapePos.length;
        this.separateTexCoords = true;
        FloatBuffer buffer = this.buffer;
        if (buffer != null) {
            // A buffer of the same size is reused and refilled, leaving needsUpload unchanged so
            // the next upload can use glBufferSubData.
            if (buffer.capacity() != this.vertexCount + this.vertexCount) {
                buffer = null;
            }
            if (buffer == null) {
                this.needsUpload = true;
                buffer = ByteBuffer.allocateDirect((this.vertexCount + this.vertexCount) * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            }
        } else {
            this.needsUpload = true;
            buffer = ByteBuffer.allocateDirect((this.vertexCount + this.vertexCount) * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        // Rewinding before writing starts put at index 0, and rewinding after lets GL read from
        // the start.
        buffer.position(0);
        buffer.put(shapePos);
        buffer.put(texturePos);
        buffer.position(0);
        this.buffer = buffer;
    }

    public final void setVertices(float[] vertices) {
        this.separateTexCoords = false;
        FloatBuffer buffer = this.buffer;
        if (buffer != null) {
            // A different float count forces a new buffer and a full glBufferData upload.
            if (buffer.capacity() != vertices.length) {
                buffer = null;
            }
            if (buffer == null) {
                this.needsUpload = true;
                buffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            }
        } else {
            this.needsUpload = true;
            buffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        buffer.position(0);
        buffer.put(vertices);
        buffer.position(0);
        this.buffer = buffer;
    }

    public final void updateVertices(float[] shapePos, float[] texturePos) {
        Intrinsics.checkNotNullParameter(shapePos, "shapePos");
        Intrinsics.checkNotNullParameter(texturePos, "texturePos");
        // A static shape is still updated, but needsUpload is forced so the storage is
        // re-specified rather than overwritten in place.
        if (this.isStatic) {
            Log.e("OpenGl", "Do not change the vertices data of an static GlShape! " + Diagnostics.callerTrace(0));
            this.needsUpload = true;
        }
        // On a first call ensureBuffer creates the buffer and uploads the old data, then
        // uploadBuffer below sends the new data.
        ensureBuffer();
        setData(shapePos, texturePos);
        uploadBuffer();
    }

    @Override
    public final void onRelease() {
        int bufferId = this.bufferId;
        if (bufferId != -1) {
            GLES20.glDeleteBuffers(1, new int[]{bufferId}, 0);
            // glFinish blocks until all queued GL commands have completed before the id is
            // forgotten.
            GLES20.glFinish();
            // Resetting both fields makes the next ensureBuffer create a new buffer and upload it
            // in full.
            this.bufferId = -1;
            this.needsUpload = true;
        }
        this.positionLocation = -1;
        this.texCoordLocation = -1;
    }
}
