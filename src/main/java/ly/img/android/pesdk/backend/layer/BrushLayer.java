/*
 * Draws the painting's brush strokes as GL textures and turns touches into stroke points.
 * setImageRect sets the bounds and the touch mapping. glSetup builds the scissors, programs,
 * shapes, padding and the shared matrix, and sizes the two offscreen textures through
 * updateTextureSize. onDrawLayer replays chunks into chunkBufferTexture within a per-frame budget,
 * merges each finished chunk into frameBufferTexture, then draws both textures over the output
 * clipped to the crop rect. The fields needsRedraw, chunkIndex and chunkOffset carry progress
 * between frames, so a replay can resume where the budget stopped it.
 */
package ly.img.android.pesdk.backend.layer;

import kotlin.LazyKt;
import kotlin.Lazy;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.view.MotionEvent;

import brush.PaintChunkRenderer;


import app.video.program.GlProgramShapeDraw;

import glshader.ShaderProgram;

import gl.FragmentShader;
import app.editor.config2.GlRect;
import app.editor.config2.GlShape;
import app.editor.config2.ScissorEffect;
import glshape.VertexArrayData;
import app.editor.config2.VertexShader;


import math.MathUtils;

import app.matrix.FloatRect;
import app.matrix.PooledMatrix;
import geometry.PooledRect;

import painting.ChunkSpec;
import painting.PaintChunk;
import painting.PaintChunkList;
import painting.PaintChunkListener;
import painting.Painting;


import request.RenderRequest;

import app.settings.StateHandler;

import app.video.texture.GlFrameBufferTexture;
import app.video.texture.GlTexture2;

import graphics.GlErrors;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.layer.base.GlLayerBase;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.utils.LockedList;
import ly.img.android.pesdk.utils.LockedListIterator;
import ly.img.android.pesdk.utils.RelativeContext;
import ly.img.android.pesdk.utils.TouchGesture;
import ly.img.android.pesdk.utils.TransformDiff;

/**
 * The BrushLayer is a layer that renders the painted brush lines.
 *
 *
 * @see BrushSettings
 */
public final class BrushLayer extends GlLayerBase implements PaintChunkListener {
    /**
     * Static, so every BrushLayer instance shares it; glSetup sets it with setPolyToPoly, and
     * every drawChunk call receives it.
     */
    public static final PooledMatrix transformMatrix = PooledMatrix.obtainPermanent();
    /**
     * A cached size of -1 makes the first updateTextureSize call see a change and create the
     * textures.
     */
    public int cachedWidth = -1;
    public int cachedHeight = -1;

    /**
     * Updates texture sizes if necessary. Returns true if texture size was updated.
     */
    public final boolean updateTextureSize() {
        // When the bounds match the cached size, nothing is rebuilt and false is returned.
        if (cachedWidth != bounds.width() || cachedHeight != bounds.height()) {
            cachedWidth = bounds.width();
            cachedHeight = bounds.height();
            float aspectRatio = (float) bounds.width() / (float) bounds.height();
            int newTextureWidth = bounds.width();
            int newTextureHeight = bounds.height();

            // Capping the width keeps the aspect ratio, e.g. bounds 6000x3000 with a limit of 2048
            // give width 2048 and height round(2048 / 2.0) = 1024.
            if (newTextureWidth > GlTexture2.textureSizeLimit) {
                newTextureWidth = Math.min(GlTexture2.textureSizeLimit, 4096);
                newTextureHeight = MathUtils.roundToInt(newTextureWidth / aspectRatio);
            }
            // Tall bounds are caught here, e.g. 1000x5000 with a limit of 2048 give height 2048
            // and width round(2048 * 0.2) = 410.
            if (newTextureHeight > GlTexture2.textureSizeLimit) {
                newTextureHeight = Math.min(GlTexture2.textureSizeLimit, 4096);
                newTextureWidth = MathUtils.roundToInt(newTextureHeight * aspectRatio);
            }

            // Create a scaled rect and use roundOut() to make sure the image will not be to small.
            FloatRect bufferBounds = FloatRect.obtain();
            bufferBounds.set(bounds);
            // The scale factor is 1 when no cap applied, so the buffer context then matches the
            // bounds.
            bufferBounds.scale((float) newTextureWidth / bounds.width());
            Rect roundBounds = PooledRect.obtain();
            bufferBounds.roundOut(roundBounds);
            bufferBounds.recycle();

            // relativeBufferContext is the context paintChunkDrawer.prepare receives for each
            // chunk.
            relativeBufferContext = new RelativeContext(roundBounds);

            // Both textures are created together with linear filtering and edge clamping, and
            // later resized together, so they always share one size.
            if (frameBufferTexture == null) {
                frameBufferTexture = new GlFrameBufferTexture(newTextureWidth, newTextureHeight);
                frameBufferTexture.setParameters(
                        GLES20.GL_LINEAR, GLES20.GL_LINEAR,
                        GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);

                chunkBufferTexture = new GlFrameBufferTexture(newTextureWidth, newTextureHeight);
                chunkBufferTexture.setParameters(
                        GLES20.GL_LINEAR, GLES20.GL_LINEAR,
                        GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
            } else {
                frameBufferTexture.resize(newTextureWidth, newTextureHeight);

                chunkBufferTexture.resize(newTextureWidth, newTextureHeight);
            }
            // onDrawLayer treats a true result as a reason for a full redraw, because the resized
            // textures hold no valid strokes.
            return true;
        }
        return false;
    }

    public final BrushSettings brushSettings;
    /**
     * Set by setImageRect; while it is empty, glSetup refuses to set up.
     */
    public final Rect bounds = new Rect(0, 0, 0, 0);

    public GlRect imageShape;
    public GlShape stageShape;
    public GlProgramShapeDraw shapeDrawProgram;

    /**
     * True from ACTION_DOWN until ACTION_UP; only while it is set are touch points added.
     */
    public boolean isStrokeActive;
    /**
     * A reused scratch pair that holds screen coordinates first and normalized image coordinates
     * afterwards.
     */
    public final float[] touchPoint = {0, 0};

    /**
     * drawScissor is enabled for chunk rendering; displayScissor limits the final composite to the
     * crop rect.
     */
    public ScissorEffect drawScissor;
    public ScissorEffect displayScissor;

    /**
     * frameBufferTexture collects all merged chunks; chunkBufferTexture holds the chunk still
     * being drawn.
     */
    public GlFrameBufferTexture frameBufferTexture;
    public GlFrameBufferTexture chunkBufferTexture;

    public RelativeContext relativeImageContext;
    public RelativeContext relativeBufferContext;

    /**
     * When true, the next draw rebuilds frameBufferTexture from the first chunk; glSetup, a
     * texture resize and a removed chunk set it.
     */
    public boolean needsRedraw = true;

    /**
     * Extra pixels that bring the width up to a multiple of 8, e.g. width 1001 gives 7 and width
     * 1000 gives 0.
     */
    public int rightPadding;

    public PaintChunkRenderer paintChunkDrawer;
    /**
     * Progress inside the current chunk as returned by drawChunk; 0 means the chunk has not been
     * started.
     */
    public float chunkOffset;
    /**
     * Index of the chunk being drawn; it persists across frames so a budget-limited replay can
     * resume.
     */
    public int chunkIndex;

    /**
     * A one-element array so drawChunk can write the remaining budget back; a negative value after
     * drawing means the budget ran out.
     */
    public final int[] chunkLimit = new int[]{5000};

    /**
     * Resolves TransformSettings on first use; onDrawLayer reads the crop rect from it.
     */
    public final Lazy transformSettingsLazy = LazyKt.lazy(new StateLookup(this, 5));

    public BrushLayer(StateHandler stateHandler, BrushSettings brushSettings) {
        super(stateHandler);
        this.brushSettings = brushSettings;
        brushSettings.getPainting2().chunkList.lock();
        brushSettings.getPainting2().chunkList.size();
        brushSettings.getPainting2().chunkList.unlock();
    }

    /**
     * Only the runtime class is compared, so any two BrushLayer instances are equal whatever their
     * state.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj != null && BrushLayer.class.equals(obj.getClass());
    }

    @Override
    public final boolean glSetup() {
        // With empty bounds no GL objects are created, so setImageRect must supply a non-empty
        // rect before setup can succeed.
        if (bounds.isEmpty()) {
            return false;
        }

        // Resetting these makes the first draw after setup replay every chunk from the start.
        needsRedraw = true;
        chunkIndex = 0;

        drawScissor = new ScissorEffect();
        displayScissor = new ScissorEffect();

        // Default shape Program draw program
        shapeDrawProgram = new GlProgramShapeDraw();

        int stride = 8; // Use a multiple of 8 to render an Image with stride.
        // Example: width 1001 gives (8 - 1) % 8 = 7, and width 1000 gives (8 - 0) % 8 = 0.
        rightPadding = (stride - (bounds.width() % stride)) % stride;

        updateTextureSize();

        // Build a matrix that maps the stride-padded texture coordinates to clip space.
        int targetWidth = bounds.width();
        // The same padded width; e.g. 1001 pads to 1008, so width becomes 1008 / 1001, slightly
        // above 1.
        int endWidth = ((8 - (targetWidth % 8)) % 8 + targetWidth);
        float width = endWidth / (float) (bounds.width());

        float[] destination = new float[]{0, 1, 0, 0, 1, 1, 1, 0};
        // Even entries are x and become 2x - 1; odd entries are y and become 1 - 2y. The unit
        // corners (0,1), (0,0), (1,1), (1,0) thus become (-1,-1), (-1,1), (1,-1), (1,1).
        for (int i = 0; i < 8; i++) {
            if ((i & 1) == 0) {
                destination[i] = -1 + destination[i] / .5f;
            } else {
                destination[i] = 1 - destination[i] / .5f;
            }
        }
        float[] sourcePoints = new float[]{0, 0, 0, 1, width, 0, width, 1,};
        // The four source points are the texture rect with x stretched to the padded ratio; each
        // is paired in order with the clip-space corner above.
        transformMatrix.setPolyToPoly(sourcePoints, 0, destination, 0, 4);

        paintChunkDrawer = new PaintChunkRenderer();

        // Start with an empty vertex buffer.
        VertexArrayData vertexData = new VertexArrayData();
        vertexData.glHandle = -1;
        vertexData.isDirty = true;
        vertexData.location = -1;
        float[] emptyVertices = new float[0];
        if (vertexData.length != 0) {
            vertexData.isDirty = true;
        }
        vertexData.length = 0;
        FloatBuffer vertexBuffer = vertexData.buffer;
        if (vertexBuffer == null || vertexBuffer.capacity() < 0) {
            // Direct buffers in native byte order are what OpenGL reads vertex data from.
            vertexBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder()).asFloatBuffer();
            vertexData.isDirty = true;
        }
        ((Buffer) vertexBuffer).limit(vertexData.length);
        ((Buffer) vertexBuffer.put(emptyVertices)).position(0);
        vertexData.buffer = vertexBuffer;
        paintChunkDrawer.vertexData = vertexData;

        // Use Default Texture Shader
        ShaderProgram defaultShaderProgram = new ShaderProgram(
                new VertexShader("attribute vec4 a_position;\nattribute vec4 a_texCoord;\n\nvarying highp vec2 v_texCoord;\n\nvoid main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord.xy;\n}",
                        GLES20.GL_VERTEX_SHADER),
                new FragmentShader("precision mediump float;\n\nvarying mediump vec2 v_texCoord;\nuniform mediump #INPUT_TYPE u_image;\n\nuniform vec4 u_color;\n\nvoid main() {\n    gl_FragColor = texture2D(u_image, v_texCoord) * u_color;\n}"));
        defaultShaderProgram.vertexShaderHandle = -1;
        defaultShaderProgram.fragmentShaderHandle = -1;
        // The fragment shader multiplies the sampled u_image color by u_color; the #INPUT_TYPE
        // token stays in the source as written.
        paintChunkDrawer.shaderProgram = defaultShaderProgram;


        // Build default geometry
        imageShape = new GlRect(false);
        // The quad is in triangle-strip order TL, BL, TR, BR, and its texture v runs opposite to
        // clip y, so the top-left vertex samples v = 0.
        imageShape.setData(new float[]{
                -1f, 1f,    // 0 top left
                -1f, -1f,   // 1 bottom left
                1f, 1f,     // 2 top right
                1f, -1f     // 3 bottom right
        }, new float[]{
                0.0f, 0.0f, // 0 top left
                0.0f, 1.0f, // 1 bottom left
                1.0f, 0.0f, // 2 top right
                1.0f, 1.0f  // 3 bottom right
        });

        // Used only to blit a finished chunk from chunkBufferTexture into frameBufferTexture.
        stageShape = new GlShape(true);

        return true;
    }

    @Override
    public final void onAttachedToUI(StateHandler stateHandler) {
        super.onAttachedToUI(stateHandler);

        // This puts the layer last among the painting's listeners.
        brushSettings.getPainting2().listeners.moveToEnd(this);
    }

    @Override
    public final void onDetachedFromUI(StateHandler stateHandler) {
        // The removal happens under the list's own lock before the base class detaches.
        LockedList listeners = brushSettings.getPainting2().listeners;
        ReentrantLock lock = listeners.lock;
        lock.lock();
        listeners.items.remove(this);
        lock.unlock();
        super.onDetachedFromUI(stateHandler);
    }

    @Override
    public final void onDrawLayer(RenderRequest requested) {
        // Because of short-circuit evaluation, updateTextureSize runs only when no redraw is
        // already pending.
        needsRedraw = needsRedraw || updateTextureSize();

        drawScissor.enable();

        boolean renderIncomplete = false;

        Painting painting = brushSettings.getPainting2();
        PaintChunkList paintChunkList = painting.chunkList;
        // The lock stays held through the replay and the composite, and is released in the outer
        // finally.
        paintChunkList.listLock.lock();

        try {
            if (needsRedraw) {
                chunkOffset = 0f;

                // Do a full redraw of the buffer.
                try {
                    // Only a full redraw attaches with true; merges attach with false.
                    frameBufferTexture.attach(0, true);

                    // Together these steps always leave chunkIndex at 0; for an empty list the min
                    // gives -1, the loop is skipped and the max restores 0.
                    chunkIndex = Math.min(chunkIndex, paintChunkList.size() - 1);
                    while (chunkIndex > 0) {
                        chunkIndex--;
                    }
                    chunkIndex = Math.max(chunkIndex, 0);

                    // If attach throws, this line is skipped and needsRedraw stays true, so the
                    // next frame tries again.
                    needsRedraw = false;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    frameBufferTexture.detach();
                }
            }

            // The body runs once; the inner loop walks the chunks from chunkIndex until it reaches
            // the last chunk or the budget runs out.
            do {
                // Each frame gets a fresh budget of 5000.
                chunkLimit[0] = 5000;
                while (chunkIndex < paintChunkList.size()) {
                    PaintChunk chunk = paintChunkList.get(chunkIndex);
                    paintChunkDrawer.prepare(chunk, relativeBufferContext);

                    // Passing true only when chunkOffset is 0 starts the recording fresh at a
                    // chunk's beginning; a resumed chunk keeps its partial drawing.
                    chunkBufferTexture.startRecord(0, chunkOffset == 0f);
                    // drawChunk returns the new offset and writes the remaining budget into
                    // chunkLimit[0].
                    chunkOffset = paintChunkDrawer.drawChunk(transformMatrix, chunkOffset, chunkLimit);

                    // If we have en 0 or greater left in chunk limit we can add that chunk into the
                    // big one
                    if (chunkLimit[0] >= 0 && chunkIndex < paintChunkList.size() - 1) {
                        // Only a chunk that fit the budget and is not the last is merged. With
                        // three chunks, 0 and 1 are merged and chunk 2 stays in chunkBufferTexture
                        // with its offset kept.
                        chunkOffset = 0f;
                        chunkIndex++;

                        chunkBufferTexture.detach();

                        try {
                            frameBufferTexture.attach(0, false);
                            // The chunk texture is blitted onto the accumulated frame buffer as a
                            // 4-vertex triangle strip.
                            stageShape.draw(paintChunkDrawer.getTexture(chunkBufferTexture));
                            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                            stageShape.disableAttribs();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            frameBufferTexture.detach();
                        }


                    } else { // Render finished
                        chunkBufferTexture.detach();
                        // An exhausted budget leaves chunkIndex and chunkOffset where they
                        // stopped, so the next frame resumes the same chunk.
                        renderIncomplete = chunkLimit[0] < 0;
                        break;
                    }
                }
            } while (false);


            // Render a part of the brush into the destination image texture
            // add padding for rightest edge of the texture
            FloatRect layerBounds = FloatRect.obtain();
            layerBounds.set(bounds);
            // The padding widens the quad to the padded texture, e.g. a width of 1001 draws as
            // 1008.
            layerBounds.setRight(layerBounds.right + rightPadding);
            requested.getTransformation().mapRect(layerBounds);
            imageShape.setShape(layerBounds, requested.getRegion());
            layerBounds.recycle();

            // The crop rect is mapped with the same transformation as the layer, so the scissor
            // matches the output region; the pooled rect is recycled after use.
            FloatRect _crop = ((TransformSettings) transformSettingsLazy.getValue()).getTransformedCropRect(requested.getTransformation());
            displayScissor.setCrop(_crop, requested.getRegion());
            _crop.recycle();


            displayScissor.enable();
            GlErrors.checkGlError();
            // Draw the current framebuffer texture into the destination image
            // Draw the framebuffer texture on screen
            imageShape.bindProgram(shapeDrawProgram);
            shapeDrawProgram.setInputTexture(frameBufferTexture);
            imageShape.drawGeometry();
            imageShape.disableAttribs();

            // The unmerged chunk is drawn over the frame buffer only once drawing of it has
            // started.
            if (chunkOffset != 0f) {
                imageShape.bindProgram(paintChunkDrawer.getTexture(chunkBufferTexture));
                imageShape.drawGeometry();
                imageShape.disableAttribs();
            }

            displayScissor.disable();

        } finally {
            paintChunkList.unlock();
        }

        // This runs after the lock is released; flagging the frame incomplete and rendering again
        // continues the replay in the next frame.
        if (renderIncomplete) {
            flagAsIncomplete();
            render();
        }


        displayScissor.disable();
    }

    @Override
    public final boolean isRelativeToCrop() {
        return false;
    }

    @Override
    public final void setImageRect(Rect rect) {
        // The rect serves both as the touch mapping context and as the bounds; the textures follow
        // it on the next draw through updateTextureSize.
        relativeImageContext = new RelativeContext(rect);
        bounds.set(rect);
        render();
    }

    @Override
    public final void onMotionEvent(TouchGesture touchGesture) {
        // Touches are ignored unless the brush is the active layer.
        if (!brushSettings.isActiveLayer()) {
            return;
        }

        if (touchGesture.motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Painting painting = brushSettings.getPainting2();

            // Drop the current chunk if it is unfinished and holds no more than 20 points.
            PaintChunk chunk = painting.currentChunk;
            // The count is halved before the test, e.g. a count of 40 gives 20 and is dropped,
            // while 42 gives 21 and is kept.
            if (chunk != null && !chunk.finished && chunk.points.count >> 1 <= 20) {
                painting.chunkList.lock();
                try {
                    painting.chunkList.remove(painting.currentChunk);
                } finally {
                    painting.chunkList.unlock();
                }

                // Let every listener redraw without the removed chunk.
                LockedListIterator listenerIterator = (LockedListIterator) painting.listeners.iterator();
                while (listenerIterator.hasNext()) {
                    BrushLayer listener = (BrushLayer) listenerIterator.next();
                    listener.needsRedraw = true;
                    listener.render();
                    listener.render();
                }
                painting.currentChunk = null;
            }

            // Size and hardness are read as floats and widened to double for ChunkSpec.
            double size = ((Number) brushSettings.getBrushSize()).floatValue();
            double hardness = ((Number) brushSettings.getBrushHardness()).floatValue();
            int color = brushSettings.getBrushColor();
            brushSettings.getPainting2().startChunk(new ChunkSpec(size, hardness, color));

            isStrokeActive = true;
        }

        // This also runs for the ACTION_DOWN event, so a new stroke gets its first point at once.
        if (isStrokeActive) {
            TransformDiff transformDiff = touchGesture.obtainTransformDiff();
            touchPoint[0] = transformDiff.currentX;
            touchPoint[1] = transformDiff.currentY;
            transformDiff.recycle();

            // Now we translate the touchPoint X,Y coordinates into the relative "image world"
            // were 0,0 is top left and 1,1 is bottom right.
            touchPoint[0] = (float) ((touchPoint[0] - relativeImageContext.left) / relativeImageContext.width);
            touchPoint[1] = (float) ((touchPoint[1] - relativeImageContext.top) / relativeImageContext.height);

            Painting painting = brushSettings.getPainting2();
            painting.addPoint(touchPoint[0], touchPoint[1]);

            // Masking getAction with 0xff isolates the action code, as getActionMasked does.
            boolean touchUp = (touchGesture.motionEvent.getAction() & 0xff) == MotionEvent.ACTION_UP;
            if (touchUp) {
                // When the chunk is ready, one render is requested here in addition to the one
                // below.
                if (brushSettings.getPainting2().isChunkReady()) {
                    render();
                }
                // Later move events are ignored until the next ACTION_DOWN starts a stroke.
                isStrokeActive = false;
            }
            render();
        }
    }
}
