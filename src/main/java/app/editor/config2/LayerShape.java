/*
 * Packs positions, texture coordinates and background texture coordinates into one direct float
 * buffer, block after block, and binds the third block to a_backgroundTexCoord beside the two the
 * base class binds. setCoordinates refills the buffer and re-uploads it once a GL buffer exists;
 * applyProgram comes before drawing and unbind after, since unbind clears the cached location.
 */
package app.editor.config2;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A shape with three blocks of two-float coordinates per vertex: positions, texture coordinates and
 * a second set of texture coordinates for the program's a_backgroundTexCoord.
 */
public class LayerShape extends GlShape {
    private int backgroundTexCoordLocation = -1;

    public LayerShape() {
        super(false);
    }

    public final void setCoordinates(float[] vertices, float[] textureCoords, float[] backgroundCoords) {
        int size = vertices.length + textureCoords.length + backgroundCoords.length;
        FloatBuffer buffer = this.buffer;
        // A buffer of another size is replaced and flagged for upload; one of the same size is
        // overwritten in place.
        if (buffer == null || buffer.capacity() != size) {
            this.needsUpload = true;
            buffer = ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        buffer.position(0);
        buffer.put(vertices);
        buffer.put(textureCoords);
        buffer.put(backgroundCoords);
        buffer.position(0);
        this.buffer = buffer;
        this.vertexCount = vertices.length;
        this.separateTexCoords = true;
        if (this.bufferId != -1) {
            uploadBuffer();
        }
    }

    /** Binds the three coordinate blocks to the program's attributes. */
    public void applyProgram(GlProgram program) {
        draw(program);
        // Looked up once per bind; unbind resets it to -1.
        if (this.backgroundTexCoordLocation == -1) {
            this.backgroundTexCoordLocation = program.getAttributeLocation("a_backgroundTexCoord", false);
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.bufferId);
        // vertexCount * 8 is the byte length of the first two blocks when both hold
        // vertices.length floats: 8 floats each gives 64.
        GlContextDetectorCompanion.setAttributePointer(this.backgroundTexCoordLocation, 0, this.vertexCount * 8);
        GlContextDetectorCompanion.enableAttribute(this.backgroundTexCoordLocation);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public final void unbind() {
        disableAttribs();
        if (this.bufferId != -1) {
            GlContextDetectorCompanion.disableAttribute(this.backgroundTexCoordLocation);
        }
        this.backgroundTexCoordLocation = -1;
    }
}
