package brush;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;

import glshader.ShaderProgram;
import glshape.VertexArrayData;
import ly.img.android.pesdk.utils.RelativeContext;
import painting.ChunkSpec;
import painting.PaintChunk;
import textures.GlImageTexture;
import app.editor.config2.GlProgram;
import app.video.texture.GlFrameBufferTexture;

/**
 * Draws a paint chunk into the brush layer's chunk buffer with GL: the brush stamp (BrushStamp's
 * soft disc: size is its radius, relative to the larger side of the buffer) is drawn along the
 * chunk's points every radius (at least one pixel), as the brush preview does on a Canvas, in the
 * chunk's colour. Each stamp costs one of the pass's budget; the offset is the number of stamps
 * drawn so far, so a pass cut short by the budget resumes where it stopped. getTexture gives the
 * program that draws a finished buffer (the chunk buffer merged into the frame buffer).
 */
public final class PaintChunkRenderer {
    public VertexArrayData vertexData;
    public ShaderProgram shaderProgram;

    private PaintChunk chunk;
    private RelativeContext context;
    private ChunkSpec stampSpec;
    private double stampScale;
    private GlImageTexture stampTexture;
    private float[] vertices = new float[0];
    private final float[] corners = new float[8];

    /** Takes the chunk and the buffer's area the next drawChunk draws into. */
    public void prepare(PaintChunk chunk, RelativeContext context) {
        this.chunk = chunk;
        this.context = context;
    }

    private double baseSize() {
        return Math.max(Math.max(context.width, context.height), 1.0);
    }

    private GlImageTexture stampTexture(ChunkSpec spec) {
        double scale = Math.max(baseSize(), 1.0 / Math.max(spec.size, 1e-6));
        if (stampTexture == null) {
            stampTexture = GlImageTexture.Companion.LINEAR();
        }
        if (spec != stampSpec || scale != stampScale) {
            Bitmap bitmap = (Bitmap) new BrushStamp(spec, new StampTransform(scale)).bitmap.getValue();
            stampTexture.setBitmap(bitmap);
            bitmap.recycle();
            stampSpec = spec;
            stampScale = scale;
        }
        return stampTexture;
    }

    /**
     * Draws the chunk's stamps from the offset on, while limit[0] stays at or above 0 (each stamp
     * lowers it by one). The transform maps the relative points (0..1) into the buffer's clip space.
     *
     * @return the offset reached (stamps drawn so far)
     */
    public float drawChunk(Matrix transform, float offset, int[] limit) {
        PaintChunk chunk = this.chunk;
        if (chunk == null || context == null) {
            throw new IllegalStateException("call prepare(...) before use");
        }
        ChunkSpec spec = chunk.spec;
        double base = baseSize();
        double radiusPx = Math.max(spec.size * base, 0.5);
        double step = Math.max(spec.size * base, 1.0);
        float radiusX = (float) (radiusPx / context.width);
        float radiusY = (float) (radiusPx / context.height);

        float[] points = chunk.points.values;
        int pointCount = chunk.points.count >> 1;
        int first = (int) offset;
        int index = 0;
        int stamps = 0;
        float[] vertices = this.vertices;
        // Walks the polyline in pixels: a stamp at its first point, then one every step.
        double next = 0.0;
        double walked = 0.0;
        walk:
        for (int p = 0; p < pointCount; p++) {
            float x = points[p * 2];
            float y = points[p * 2 + 1];
            float dx = p == 0 ? 0f : x - points[p * 2 - 2];
            float dy = p == 0 ? 0f : y - points[p * 2 - 1];
            double segment = Math.hypot(dx * context.width, dy * context.height);
            while (next <= walked + segment) {
                float t = segment > 0 ? (float) ((next - walked) / segment) : 1f;
                if (stamps >= first) {
                    limit[0]--;
                    if (limit[0] < 0) {
                        break walk;
                    }
                    if (vertices.length < index + 24) {
                        float[] grown = new float[Math.max(vertices.length * 2, index + 24 * 64)];
                        System.arraycopy(vertices, 0, grown, 0, index);
                        vertices = grown;
                    }
                    index = putStamp(vertices, index, transform, x - dx + dx * t, y - dy + dy * t, radiusX, radiusY);
                }
                stamps++;
                next += step;
            }
            walked += segment;
        }
        this.vertices = vertices;
        if (index > 0) {
            vertexData.set(vertices, index);
            ShaderProgram program = shaderProgram;
            program.setupProgram(false);
            program.use();
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            program.setTexture(stampTexture(spec));
            program.setColor(spec.color);
            vertexData.bind(program.getAttributeLocation("a_position", true), program.getAttributeLocation("a_texCoord", false));
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, index / 4);
            vertexData.disable();
        }
        return Math.max(stamps, first);
    }

    private int putStamp(float[] out, int index, Matrix transform, float x, float y, float radiusX, float radiusY) {
        float[] c = corners;
        c[0] = x - radiusX; c[1] = y - radiusY; // top left
        c[2] = x - radiusX; c[3] = y + radiusY; // bottom left
        c[4] = x + radiusX; c[5] = y - radiusY; // top right
        c[6] = x + radiusX; c[7] = y + radiusY; // bottom right
        transform.mapPoints(c);
        // Two triangles: top left, bottom left, top right; top right, bottom left, bottom right.
        index = putVertex(out, index, c[0], c[1], 0f, 0f);
        index = putVertex(out, index, c[2], c[3], 0f, 1f);
        index = putVertex(out, index, c[4], c[5], 1f, 0f);
        index = putVertex(out, index, c[4], c[5], 1f, 0f);
        index = putVertex(out, index, c[2], c[3], 0f, 1f);
        return putVertex(out, index, c[6], c[7], 1f, 1f);
    }

    private static int putVertex(float[] out, int index, float x, float y, float u, float v) {
        out[index] = x;
        out[index + 1] = y;
        out[index + 2] = u;
        out[index + 3] = v;
        return index + 4;
    }

    /**
     * The program that draws the texture as it is (colour white), blended over what is drawn: the
     * caller binds its shape to it and draws.
     */
    public GlProgram getTexture(GlFrameBufferTexture texture) {
        ShaderProgram program = shaderProgram;
        program.setupProgram(false);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        program.setTexture(texture);
        program.setColor(0xFFFFFFFF);
        return program;
    }
}
