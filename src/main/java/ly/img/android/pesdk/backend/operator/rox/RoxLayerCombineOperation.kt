/*
 * Renders the source image for a request into one of two frame buffers, then blends each layer of
 * the layer list and an optional watermark on top of it. doOperation maps the requested region
 * back through the inverse orientation into source space and clips it to either the crop rect or
 * the stage rect. It then fetches that area as a texture and draws it with the orientation
 * applied. Layers are drawn with premultiplied-alpha blending while the layer list is read-locked.
 * Overlay layers with a non-default asset flip bufferIndex, so the image composed so far can be
 * sampled as a background while drawing continues in the other buffer.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20

import canvas.GlClearScissor
import app.editor.config2.GlRect
import app.sticker.config.OverlayConfig
import app.matrix.FloatRect
import geometry.RecyclePool
import geometry.Transformation

import ly.img.android.pesdk.backend.layer.OverlayGlLayer
import ly.img.android.pesdk.backend.layer.WatermarkGlLayer
import ly.img.android.pesdk.backend.layer.base.BufferedLayerBase
import ly.img.android.pesdk.backend.layer.base.GlLayerBase
import ly.img.android.pesdk.backend.layer.base.Layer
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings

import programs.GlProgramShapeDraw
import request.DependentSource
import request.RenderRequest
import app.video.texture.GlFrameBufferTexture
import textures.GlImageTexture
import app.video.texture.GlTexture

class RoxLayerCombineOperation : RoxGlOperation() {

    init {
        // Caching stays off for this operation, because the layers drawn on top come from the live
        // layer list rather than from the request.
        canCache = false
    }

    override fun getEstimatedMemoryConsumptionFactor(): Float = 1f

    val editorShowState: EditorShowState by lazy { getStateModel(EditorShowState::class.java) }
    private val layerListSettings: LayerListSettings by lazy { getStateModel(LayerListSettings::class.java) }
    private val transformSettings: TransformSettings by lazy { getStateModel(TransformSettings::class.java) }

    private val watermarkLayer by SetupInit {
        WatermarkGlLayer(stateHandler)
    }

    private val hasWatermark by SetupInit {
        watermarkLayer.isEnabled
    }

    /**
     * Index of the current target in bufferTexture; glDrawLayer advances it modulo the list size
     * for each overlay with a non-default asset, and doOperation returns the buffer it points at
     * when the layers are done.
     */
    var bufferIndex = 0

    /**
     * Both buffers start at 1x1; doOperation resizes the current one to the request before drawing
     * into it.
     */
    val bufferTexture by SetupInit {
        listOf(
            GlFrameBufferTexture(1, 1),
            GlFrameBufferTexture(1, 1)
        )
    }

    val shapeDrawProgram by SetupInit {
        GlProgramShapeDraw()
    }

    val glScissor by SetupInit {
        GlClearScissor()
    }

    val imageShape by SetupInit {
        GlRect()
    }

    private val stageShape by SetupInit {
        GlRect()
    }

    private val transparentIdentityTexture by SetupInit {
        GlImageTexture()
    }

    override fun doOperation(requested: RenderRequest): GlTexture {
        requested as DependentSource
        val forRenderOnScreen = requested.isForEdit
        // The crop clip is only used for editor renders when flag 16 is unset; every other case
        // clips to the stage rect.
        val useScissor = forRenderOnScreen && !editorShowState.hasFlag(16)
        val orientationMatrix = transformSettings.obtainTransformation()
        val skipRelativeToCrop = forRenderOnScreen && editorShowState.hasFlag(32)

        // The inverse matrix and temporary rects come from this pool and are all released by
        // pool.recycle() after the source draw, so none of them may be used past that call.
        val pool = RecyclePool.obtain()
        val invertOrientationMatrix = Transformation.obtainIn(pool)
        orientationMatrix.invert(invertOrientationMatrix)

        val cropRect: FloatRect
        val visibleCropRect: FloatRect
        // cropRect stays in oriented output space for the scissor, while visibleCropRect is the
        // same rect mapped back to source space for clipping; without the scissor both are the
        // stage rect itself rather than pooled copies.
        if (useScissor) {
            cropRect = FloatRect.obtainIn(pool)
            transformSettings.getCropRect(cropRect)
            visibleCropRect = FloatRect.obtainIn(pool, cropRect)
            invertOrientationMatrix.mapRect(visibleCropRect)
        } else {
            cropRect = editorShowState.stageRect
            visibleCropRect = editorShowState.stageRect
        }

        // The request region is in oriented output space, and inverting the orientation gives the
        // matching source area, which is then clipped to the visible crop.
        val region = requested.region
        val sourceRegion = FloatRect.obtainIn(pool, region)
        invertOrientationMatrix.mapRect(sourceRegion)
        sourceRegion.intersect(visibleCropRect)
        sourceRegion.normalize()

        // A separate request carries the clipped source region so the caller's request keeps its
        // own region; it is recycled as soon as the texture is obtained.
        val sourceRequest = DependentSource.obtain(requested)
        sourceRequest.setRegion(sourceRegion)
        val sourceTexture = requestSourceAsTexture(sourceRequest)
        sourceRequest.recycle()

        if (useScissor) {
            glScissor.setDisplayRect(cropRect, region)
        }

        // The target buffer takes the request's pixel size before anything is drawn into it.
        bufferTexture[bufferIndex].apply {
            setViewportSize(requested.width(), requested.height())
            createTexture(true)
        }

        if (useScissor) {
            glScissor.enable()
        }

        // The shape maps the source region through the orientation onto the full request region,
        // so the fetched texture lands rotated or flipped as the transform settings require.
        imageShape.set(
            sourceRegion,
            orientationMatrix,
            requested.region
        )

        imageShape.glDrawOnto(shapeDrawProgram)
        shapeDrawProgram.setTexture(sourceTexture)
        imageShape.glDraw()
        imageShape.glUnbind()

        if (useScissor) {
            glScissor.disable()
        }

        pool.recycle()

        // ONE with ONE_MINUS_SRC_ALPHA is source-over for premultiplied alpha; it is set again
        // after each layer so the next layer starts from this function whatever the previous one
        // left set.
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)

        // The read lock covers the whole layer loop and is released in finally; an exception from
        // any layer stops the loop, leaves later layers and the watermark undrawn, and makes the
        // result incomplete.
        layerListSettings.lockForRead()
        val complete = try {
            val layerSettingsList = layerListSettings.layerSettingsList
            try {
                val layerRequest = DependentSource.obtain(requested)
                // Layers receive the orientation through the request so they draw in the same
                // oriented space as the source image.
                layerRequest.transformation.set(orientationMatrix)
                val size = layerSettingsList.size
                for (i in 0 until size) {
                    glDrawLayer(layerSettingsList[i].layer, layerRequest, skipRelativeToCrop)
                    GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
                }

                if (hasWatermark) {
                    glDrawLayer(watermarkLayer, layerRequest, skipRelativeToCrop)
                    GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
                }
                layerRequest.recycle()
                true
            } catch (e: Exception) {
                false
            }
        } finally {
            layerListSettings.unlockForRead()
        }

        orientationMatrix.recycle()

        if (!complete) flagAsIncomplete()

        // bufferIndex may have changed during the loop, so this returns whichever buffer the last
        // overlay left current.
        return bufferTexture[bufferIndex].apply { takeSnapshot() }
    }

    /**
     * GlLayerBase layers draw themselves. Any BufferedLayerBase is handled as an OverlayGlLayer:
     * with a non-default asset the current buffer is snapshotted as the background, bufferIndex
     * flips, and the other buffer gets a copy of it. The overlay shader then blends the overlay
     * image over that background. For example, with bufferIndex 0, buffer 0 becomes renderedLayer
     * and index moves to 1, so buffer 1 holds the copy and is returned at the end unless another
     * overlay flips again.
     */
    fun glDrawLayer(
        layer: Layer, requested: DependentSource, skipRelativeToCrop: Boolean
    ) {
        // Layers tied to the crop are skipped entirely when the caller requests it.
        if (layer.isRelativeToCrop && skipRelativeToCrop) {
            return
        }
        if (layer is GlLayerBase) {
            layer.glDrawLayer(requested)
        } else if (layer is BufferedLayerBase) {

            val glLayer = layer as OverlayGlLayer
            val overlaySettings = glLayer.overlaySettings
            val renderedLayer = if (OverlayConfig.defaultOverlayImage != overlaySettings.overlayAsset) {
                val renderedLayer = bufferTexture[bufferIndex]
                bufferIndex = (bufferIndex + 1) % bufferTexture.size
                val nextLayer = bufferTexture[bufferIndex]

                renderedLayer.takeSnapshot()
                nextLayer.copyFrom(renderedLayer)
                nextLayer.createTexture()

                renderedLayer
            } else {
                null
            }

            // Pending staging work reruns every setup block initializer and forces glSetup;
            // needsSetup is cleared only after glSetup returns.
            if (glLayer.hasStagingWork) {
                glLayer.hasStagingWork = false
                glLayer.needsSetup = true
                glLayer.releaseCallback = { glLayer.glRelease() }
                for (setupBlock in glLayer.setupBlocks) {
                    setupBlock.value = setupBlock.initializer()
                }
            }
            if (glLayer.needsSetup) {
                glLayer.glSetup()
                glLayer.needsSetup = false
            }
            if (!glLayer.needsSetup) {
                // The border is drawn only when the layer's show state has flag 16 and a
                // background snapshot exists.
                if (glLayer.showState.hasFlag(16) && renderedLayer != null) {
                    glLayer.layerBorderShape!!.glDrawOnto(glLayer.layerBorderShapeShader!!)
                    glLayer.layerBorderShapeShader!!.setTexture(renderedLayer)
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                    glLayer.layerBorderShape!!.glUnbind()
                }

                // cropRect and overlayRect are chained onto the pool's tail, so the single
                // pool.recycle() below releases both.
                val pool = RecyclePool.obtain()
                val overlayAsset = overlaySettings.overlayAsset
                if (OverlayConfig.defaultOverlayImage != overlayAsset) {
                    val cropRect = glLayer.transformSettings.obtainCropRect(requested.transformation)
                    pool.tail.append(cropRect)
                    pool.tail = cropRect

                    val size = overlayAsset.overlaySource.size
                    var overlayRect = FloatRect.obtain(0f, 0f, 0f, 0f)
                    val width = size.width
                    val height = size.height
                    // scale the overlay so that it covers the crop rect
                    val scale = if (width.toFloat() / height < cropRect.aspectRatio()) {
                        width / cropRect.width()
                    } else {
                        height / cropRect.height()
                    }
                    // Anchored at the crop's top-left, for example a 500x1000 overlay on a 400x400
                    // crop gives 0.5 < 1, scale 1000/800... rather 500/400 = 1.25, and a 400x800
                    // rect that fills the width and overflows downward.
                    overlayRect.setTop(cropRect.top)
                    overlayRect.setLeft(cropRect.left)
                    overlayRect.setRight(width / scale + cropRect.left)
                    overlayRect.setBottom(height / scale + cropRect.top)
                    pool.tail.append(overlayRect)
                    pool.tail = overlayRect

                    val region = requested.region
                    // For export the rect is mapped to the request and then replaced by the
                    // request region, so the overlay spans the whole region; editor renders map it
                    // only when previewFlag is false.
                    if (!requested.isForEdit) {
                        OverlayGlLayer.mapToRequest(glLayer, requested, overlayRect)
                        overlayRect = region
                    } else if (!glLayer.previewFlag) {
                        OverlayGlLayer.mapToRequest(glLayer, requested, overlayRect)
                    }

                    val scissor = glLayer.glScissor
                    // Drawing is clipped to the crop rect so the overlay never shows outside it.
                    scissor.setDisplayRect(cropRect, region)
                    scissor.enable()

                    glLayer.layerShape.setShape(overlayRect, null, region)
                    glLayer.layerShape.setTextureShape(overlayRect, null, region)
                    val layerShape = glLayer.layerShape
                    val program = glLayer.overlayProgram
                    layerShape.enable(program)

                    val overlayTexture = glLayer.overlayTexture
                    // A value of -1 means the uniform has not been looked up yet, so each location
                    // is fetched once and then reused from the program.
                    if (program.imageUniform == -1) {
                        program.imageUniform = program.getUniform("u_image")
                    }
                    // The overlay image goes on texture unit 1 and the background on unit 0.
                    overlayTexture.bindTexture(program.imageUniform, GLES20.GL_TEXTURE1)

                    val alpha = overlaySettings.alpha
                    if (program.alphaUniform == -1) {
                        program.alphaUniform = program.getUniform("u_alpha")
                    }
                    GLES20.glUniform1f(program.alphaUniform, alpha)

                    val blendMode = overlaySettings.blendMode
                    // A null blend mode is sent as 0; otherwise the enum ordinal selects the mode
                    // in the shader.
                    if (blendMode == null) {
                        program.setBlendMode(0)
                    } else {
                        program.setBlendMode(blendMode.ordinal)
                    }

                    if (program.backgroundImageUniform == -1) {
                        program.backgroundImageUniform = program.getUniform("u_backgroundImage")
                    }
                    // renderedLayer is non-null here because it was built under the same
                    // non-default-asset test.
                    renderedLayer!!.bindTexture(program.backgroundImageUniform, GLES20.GL_TEXTURE0)

                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                    layerShape.disable()
                    scissor.disable()
                    scissor.disable()
                }
                pool.recycle()
            }
        }
    }

    override fun flagAsDirty() {
        super.flagAsDirty()
    }
}
