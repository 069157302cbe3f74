/*
 * Renders a focus (tilt-shift) blur of the upstream image as an OpenGL operation, choosing radial,
 * linear, mirrored or Gaussian mode from FocusSettings, or passing the source through untouched
 * when no focus is set. doOperation first fills sourceVirtualMipMapTexture with padded,
 * successively halved copies of the requested region fetched from the upstream source. It then
 * works out a blur radius and the focus geometry from the current transformation. One of the draw
 * paths uses that to run the chosen blur program twice: first into the layers of
 * preStepVirtualMipMapTexture, then from those layers into frameBufferTexture, which is returned.
 * The pooled focusRect and tempPoints are shared scratch state that doOperation must fill before
 * any draw path reads them.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20
import app.matrix.FloatRect
import app.matrix.PooledMatrix
import editor.FocusType
import app.video.texture.GlFrameBufferTexture
import app.video.texture.GlTexture2
import ly.img.android.opengl.textures.GlVirtualMipMapTexture
import app.video.texture.StepInfo
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.FocusSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.opengl.programs.GlProgramGaussianBlur
import ly.img.android.pesdk.backend.opengl.programs.GlProgramLinearBlur
import ly.img.android.pesdk.backend.opengl.programs.GlProgramMirroredBlur
import ly.img.android.pesdk.backend.opengl.programs.GlProgramRadialBlur
import ly.img.android.pesdk.utils.TransformedVector
import math.MathUtils
import render.DependentSource
import render.RenderRequest
import kotlin.math.ceil
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min

/**
 * Open for subclassing, but flagAsDirty, doOperation and getEstimatedMemoryConsumptionFactor are
 * final, so a subclass cannot change how the focus blur is produced or how much memory it reports.
 */
open class RoxFocusOperation : RoxGlOperation() {

    /**
     * Constant returned by getEstimatedMemoryConsumptionFactor; the operation keeps two layer
     * pyramids plus a full-size frame buffer alive.
     */
    private val memoryFactor = 2f

    /**
     * One GL program per blur mode, each created through SetupInit bound to this operation. A
     * render uses only the program that matches its focus type.
     */
    private val radialBlurProgram: GlProgramRadialBlur by SetupInit(this) { GlProgramRadialBlur() }
    private val linearBlurProgram: GlProgramLinearBlur by SetupInit(this) { GlProgramLinearBlur() }
    private val mirroredBlurProgram: GlProgramMirroredBlur by SetupInit(this) { GlProgramMirroredBlur() }
    private val gaussianBlurProgram: GlProgramGaussianBlur by SetupInit(this) { GlProgramGaussianBlur() }
    /**
     * Holds the layer pyramid built from the upstream source in doOperation. Every blur path reads
     * its sizes, slotsX, slotsZ and activeCount, so it must be filled before any draw method runs.
     */
    private val sourceVirtualMipMapTexture: GlVirtualMipMapTexture by SetupInit(this) { GlVirtualMipMapTexture() }
    /**
     * Target of the first blur pass. Each draw path sizes its layers from
     * sourceVirtualMipMapTexture, and the second pass then reads from it.
     */
    private val preStepVirtualMipMapTexture: GlVirtualMipMapTexture by SetupInit(this) { GlVirtualMipMapTexture() }
    /**
     * Final output of the blur, sized in doOperation to the requested width and height and
     * returned as the same object on every blurred render.
     */
    private val frameBufferTexture: GlFrameBufferTexture by SetupInit(this) { GlFrameBufferTexture() }

    /**
     * State models are fetched lazily from stateHandler on first use, so they are never read
     * before the operation is attached to a handler.
     */
    private val editorShowState: EditorShowState by lazy {
        stateHandler.getStateModel(EditorShowState::class.java)
    }
    private val focusSettings: FocusSettings by lazy { stateHandler.getStateModel(FocusSettings::class.java) }
    private val transformSettings: TransformSettings by lazy {
        stateHandler.getStateModel(TransformSettings::class.java)
    }

    /**
     * Scratch buffer for a start and an end point (x0, y0, x1, y1) that the linear and mirrored
     * paths fill and rotate in place; its contents are only valid until the next of those draws
     * overwrites them.
     */
    private val tempPoints = floatArrayOf(0f, 0f, 0f, 0f)
    /**
     * Pooled rect obtained once per instance and reused. doOperation refreshes it from the
     * editor's image rect, and every program's setup call receives it as the focus area.
     */
    private val focusRect = FloatRect.obtain()


    /**
     * Only forwards to the parent, but being final it stops subclasses from changing how this
     * operation is marked for re-rendering.
     */
    final override fun flagAsDirty() {
        super.flagAsDirty()
    }


    /**
     * Draws the linear focus blur into frameBufferTexture using sourceVirtualMipMapTexture as
     * input, so doOperation must have built that pyramid and set focusRect first. regionRect is
     * the requested source rect passed through to the program setup.
     */
    fun drawLinearBlur(radius: Float, regionRect: FloatRect, data: TransformedVector) {
        val centerX = data.sourceX
        val centerY = data.sourceY
        val angle = data.sourceRotation
        // Difference between the transformed outer and inner extent, used as the length of the
        // line from the centre to the end point; for example a height of 300 and a width of 100
        // give 200.
        val intensity = data.sourceHeight - data.sourceWidth
        val blurRadius = radius

        // The end point starts straight above the centre by intensity, so centre (500, 400) with
        // intensity 200 gives (500, 200) before rotation.
        val points = tempPoints.apply {
            val x = centerX
            val y = centerY
            val x2 = x
            val y2 = y - intensity

            this[0] = x
            this[1] = y
            this[2] = x2
            this[3] = y2
        }
        // Rotates both points about the centre by the focus angle. The centre maps to itself, so
        // only the end point moves; the pooled matrix is recycled right after.
        PooledMatrix.obtain().also { matrix ->
            matrix.setRotate(angle, centerX, centerY)
            matrix.mapPoints(points)
        }.recycle()

        // The shader is prepared for the number of source layers in use, and begin() must run
        // before setup and the uniform calls below, which act on the current program.
        linearBlurProgram.prepareShader(
            availableTextureSlots = 3,
            availableTextureCount = sourceVirtualMipMapTexture.activeCount
        )
        linearBlurProgram.begin()
        // Passes the requested region, the focus area and the full-resolution pyramid size to the
        // program for its coordinate conversion.
        linearBlurProgram.setup(
            regionRect,
            focusRect,
            sourceVirtualMipMapTexture.widthHint,
            sourceVirtualMipMapTexture.heightHint
        )

        val texWidth = sourceVirtualMipMapTexture.widthHint.toFloat()
        val texHeight = sourceVirtualMipMapTexture.heightHint.toFloat()
        // A handle of -1 means the uniform location has not been looked up yet; it is fetched by
        // name once and then reused on later renders.
        if (linearBlurProgram.uniformTexSizeHandle == -1) {
            linearBlurProgram.uniformTexSizeHandle = linearBlurProgram.getUniform("u_texSize")
        }
        GLES20.glUniform2f(linearBlurProgram.uniformTexSizeHandle, texWidth, texHeight)
        val shaderBlurRadius = linearBlurProgram.toShaderRadius(blurRadius)
        if (linearBlurProgram.uniformBlurRadiusHandle == -1) {
            linearBlurProgram.uniformBlurRadiusHandle = linearBlurProgram.getUniform("u_blurRadius")
        }
        GLES20.glUniform1f(linearBlurProgram.uniformBlurRadiusHandle, shaderBlurRadius)
        // Points are converted into the shader's coordinate space by the program before being
        // uploaded as two-component vectors.
        val startPosition = linearBlurProgram.toShaderPosition(points[0], points[1])
        if (linearBlurProgram.uniformStartPositionHandle == -1) {
            linearBlurProgram.uniformStartPositionHandle = linearBlurProgram.getUniform("u_startPosition")
        }
        GLES20.glUniform2fv(linearBlurProgram.uniformStartPositionHandle, 1, startPosition, 0)
        val endPosition = linearBlurProgram.toShaderPosition(points[2], points[3])
        if (linearBlurProgram.uniformEndPositionHandle == -1) {
            linearBlurProgram.uniformEndPositionHandle = linearBlurProgram.getUniform("u_endPosition")
        }
        GLES20.glUniform2fv(linearBlurProgram.uniformEndPositionHandle, 1, endPosition, 0)

        // Everything from here to the final pass builds preStepVirtualMipMapTexture with the same
        // layout as the source pyramid. The same steps appear in the other three blur paths.
        val targetTexture = preStepVirtualMipMapTexture
        val sourceTexture: GlVirtualMipMapTexture = sourceVirtualMipMapTexture

        // Copies the source pyramid's size, padding (slotsX) and layer-depth value (slotsZ) so
        // both pyramids describe the same geometry.
        val lastMinSize = sourceTexture.widthHint
        val lastMinSizeHeight = sourceTexture.heightHint
        val lastBaseOffset = sourceTexture.slotsX
        val lastActiveTextureCount = sourceTexture.slotsZ
        targetTexture.slotsX = lastBaseOffset
        targetTexture.slotsZ = lastActiveTextureCount

        // Largest side plus the padding scaled by two to the power slotsZ. With a 3000x2000
        // source, slotsX 5 and slotsZ 5 this is 32*5 + 3000 = 3160.
        val veryBigSize = lastBaseOffset * (1 shl lastActiveTextureCount) + max(lastMinSize, lastMinSizeHeight)
        // Query the GL texture size limit once
        if (GlTexture2.maxTextureSize == 0) {
            val sizeHolder = IntArray(1)
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, sizeHolder, 0)
            // GlTexture2.maxTextureSize is a shared cache where 0 means not yet queried; the query
            // needs a current GL context and runs at most once per process while the value stays
            // set.
            GlTexture2.maxTextureSize = sizeHolder[0]
            GlTexture2.maxUsableTextureSize = min(GlTexture2.maxTextureSize, GlTexture2.textureSizeLimit)
        }
        // Layer count is capped at 8. With a maximum texture size of 4096 and veryBigSize 3160,
        // the ratio 3160/2048 ≈ 1.54 has a base-2 log of about 0.63, which rounds up to 1, giving
        // 2 layers. Sizes up to half the maximum coerce the ratio to 1.0 and give a single layer.
        // The inputs match those used for the source pyramid, so both pyramids get the same count.
        targetTexture.activeCount = min(
            8,
            ceil(MathUtils.log2((veryBigSize / (GlTexture2.maxTextureSize / 2.0)).coerceAtLeast(1.0))).toInt() + 1
        )

        val currentMinSize = lastMinSize
        val currentMinSizeHeight = lastMinSizeHeight
        targetTexture.widthHint = currentMinSize
        targetTexture.heightHint = currentMinSizeHeight
        val currentNeededTextureCount = lastActiveTextureCount
        // True when slotsZ asks for more halvings than there are layers; the last layer then takes
        // the extra padding.
        val hasSmallerSourceLayer = currentNeededTextureCount > targetTexture.activeCount

        val drawCount = targetTexture.activeCount
        val textures = targetTexture.textures
        val textureUnits = targetTexture.textureUnits

        // Draws one layer per active slot. Layer i is 1/2^i of the base size plus twice its
        // padding on each axis, clamped to at least 1 pixel.
        for (i in (0 until drawCount)) {
            val iScale = 1 shl i
            // Only the last active layer, and only when layers were cut short, gets padding scaled
            // by 2^(slotsZ - i). With slotsX 5, slotsZ 5 and 2 layers, layer 1 gets 5 * 16 = 80.
            val lastLayer = hasSmallerSourceLayer && i == targetTexture.activeCount - 1
            val offset = if (lastLayer) {
                lastBaseOffset * (1 shl (currentNeededTextureCount - i))
            } else {
                lastBaseOffset
            }

            // Padding is added on both sides, so a 3000x2000 base with offset 5 gives layer 1 a
            // size of 1500+10 by 1000+10, i.e. 1510x1010.
            val currentSize = offset * 2
            val workSizeW0 = max(currentMinSize / iScale + currentSize, 1)
            val workSizeH0 = max(currentMinSizeHeight / iScale + currentSize, 1)

            // textureUnits stores four ints per layer: padded width, padded height, offset and
            // twice the offset. The program reads these values for each slot.
            val arrayOffset = i * 4
            textureUnits[arrayOffset] = workSizeW0
            textureUnits[arrayOffset + 1] = workSizeH0
            textureUnits[arrayOffset + 2] = offset
            textureUnits[arrayOffset + 3] = currentSize

            val glTexture = textures[i]
            // A single layer gets trilinear mipmap sampling, a shortened last layer gets mipmap
            // sampling without blending between levels, and all other layers are sampled
            // bilinearly.
            if (targetTexture.activeCount == 1)
                GlTexture2.applyMinFilter(glTexture, GLES20.GL_LINEAR_MIPMAP_LINEAR)
            else if (lastLayer)
                GlTexture2.applyMinFilter(glTexture, GLES20.GL_LINEAR_MIPMAP_NEAREST)
            else
                GlTexture2.applyMinFilter(glTexture, GLES20.GL_LINEAR)


            val levelTexture = textures[i]
            // The layer texture is resized before it is bound for drawing, so each render can
            // change its size.
            levelTexture.setSize(workSizeW0, workSizeH0)
            try {
                // Binds the layer as the render target with clearing requested. If drawing throws,
                // the error is only printed, the layer keeps what the bind left in it, and the
                // loop continues with the next layer.
                levelTexture.bind(0, true)
                StepInfo.pool.obtain().apply {
                    xRes = workSizeW0
                    yRes = workSizeH0
                    offsetTop = offset * iScale
                    offsetLeft = offset * iScale
                    offsetRight = offset * iScale
                    offsetBottom = offset * iScale
                    sourceSample = iScale

                    // Offsets are also given as fractions of the layer size, for example 5/1510 ≈
                    // 0.0033 horizontally, and uploaded as the shader's offset uniform in left,
                    // top, right, bottom order.
                    relativeOffsetTop = offset / workSizeH0.toFloat()
                    relativeOffsetLeft = offset / workSizeW0.toFloat()
                    relativeOffsetRight = relativeOffsetLeft
                    relativeOffsetBottom = relativeOffsetTop


                    if (linearBlurProgram.uniformOffsetHandle == -1) {
                        linearBlurProgram.uniformOffsetHandle = linearBlurProgram.getUniform("offset")
                    }
                    GLES20.glUniform4f(
                        linearBlurProgram.uniformOffsetHandle,
                        relativeOffsetLeft,
                        relativeOffsetTop,
                        relativeOffsetRight,
                        relativeOffsetBottom
                    )

                    if (linearBlurProgram.uniformDeltaHandle == -1) {
                        linearBlurProgram.uniformDeltaHandle = linearBlurProgram.getUniform("u_delta")
                    }
                    // A delta of (0.5, 0.5) marks the first of the two passes; the final pass
                    // below uses (-0.5, 0.5).
                    GLES20.glUniform2f(linearBlurProgram.uniformDeltaHandle, 0.5f, 0.5f)
                    // The first pass reads from the source pyramid; end() then issues the draw
                    // into the bound layer.
                    linearBlurProgram.bindTextures(sourceVirtualMipMapTexture)
                    linearBlurProgram.end()
                }.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Unbinding in finally leaves no layer bound as render target, whether or not the
                // draw failed.
                levelTexture.unbind()
            }
        }

        // If there are still open slots
        for (i in (drawCount until 8)) {
            // Unused slots up to 8 repeat the last active layer's four values, so a shader
            // indexing any of the 8 slots reads valid sizes. With 2 active layers, slots 2 to 7
            // copy entries 4 to 7.
            val arrayOffset = i * 4
            val copyOffset = (targetTexture.activeCount - 1) * 4
            textureUnits[arrayOffset] = textureUnits[copyOffset]
            textureUnits[arrayOffset + 1] = textureUnits[copyOffset + 1]
            textureUnits[arrayOffset + 2] = textureUnits[copyOffset + 2]
            textureUnits[arrayOffset + 3] = textureUnits[copyOffset + 3]
        }

        // Second pass: draws into frameBufferTexture with zero offset, reading the preStep pyramid
        // built above. Uniforms set before the loop are not set again here.
        val frameBuffer = frameBufferTexture
        try {
            frameBuffer.bind(0, true)
            if (linearBlurProgram.uniformOffsetHandle == -1) {
                linearBlurProgram.uniformOffsetHandle = linearBlurProgram.getUniform("offset")
            }
            // The full-size output has no padding, so all four offsets are zero.
            GLES20.glUniform4f(linearBlurProgram.uniformOffsetHandle, 0f, 0f, 0f, 0f)
            if (linearBlurProgram.uniformDeltaHandle == -1) {
                linearBlurProgram.uniformDeltaHandle = linearBlurProgram.getUniform("u_delta")
            }
            GLES20.glUniform2f(linearBlurProgram.uniformDeltaHandle, -0.5f, 0.5f)
            linearBlurProgram.bindTextures(preStepVirtualMipMapTexture)
            linearBlurProgram.end()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            frameBuffer.unbind()
        }
    }

    /**
     * Returns the upstream texture unchanged when no focus is set. Otherwise it builds the source
     * pyramid, prepares the focus geometry and blur radius, and dispatches to one of the four blur
     * paths, which all write into frameBufferTexture.
     */
    final override fun doOperation(requested: RenderRequest): GlTexture2 {
        val focusType = focusSettings.focusType

        // The pass-through path fetches the requested region as a texture and recycles the
        // DependentSource before returning.
        if (focusType == FocusType.NO_FOCUS) {
            val source = DependentSource.create(requested)
            val sourceTexture = requestSourceAsTexture(source)
            source.recycle()
            return sourceTexture
        }
        // This DependentSource is reused for each layer below by changing its rect and scale, and
        // is recycled once all layers are drawn.
        val source = DependentSource.create(requested)
        val sourceRect = requested.sourceRect

        // region create VML
        run {

            // focusRect is refreshed from the current image rect before the pyramid is sized.
            focusRect.set(editorShowState.getImageRect())
            // Radius is the shorter side of the on-screen image rect, converted into request units
            // by dividing by scale and density.
            val radius = min(focusRect.width(), focusRect.height())
            val scaledRadius = radius / (requested.scale * requested.density)
            // Divides by 100 in total. With a 2000-pixel shorter side, scale 1 and density 1,
            // blurMax is 20; its base-2 log of about 4.32 rounds up to fdsa = 5.
            val blurMax = scaledRadius / 20f / 5

            val asdf = log2(blurMax)
            // fdsa becomes the pyramid's slotsZ and sets how much padding the whole pyramid must
            // budget for.
            var fdsa = ceil(asdf).toInt()

            sourceVirtualMipMapTexture.scaleX = 1f
            sourceVirtualMipMapTexture.scaleY = 1f
            sourceVirtualMipMapTexture.apply {
                val sourceWidth = requested.width
                val sourceHeight = requested.height
                val preview = requested.preview
                // Previews use fdsa 1 and no padding, so the pyramid is cheaper regardless of the
                // blur size.
                if (preview) fdsa = 1
                // Final renders pad each layer by 5 pixels per side; previews pad by 0.
                val baseOffset = if (preview) 0 else 5
                slotsX = baseOffset
                slotsZ = fdsa

                // Same sizing rule as the preStep pyramid in the draw methods, with a 3000x2000
                // request and fdsa 5 giving 3000 + 32*5 = 3160. A 1000x800 preview with fdsa 1 and
                // offset 0 gives 1000, which for any maximum of 2000 or more yields one layer.
                val veryBigSize = max(sourceWidth, sourceHeight) + (1 shl fdsa) * baseOffset
                // Query the GL texture size limit once
                if (GlTexture2.maxTextureSize == 0) {
                    val sizeHolder = IntArray(1)
                    GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, sizeHolder, 0)
                    GlTexture2.maxTextureSize = sizeHolder[0]
                    GlTexture2.maxUsableTextureSize = min(GlTexture2.maxTextureSize, GlTexture2.textureSizeLimit)
                }
                // Capped at 8 because textureUnits and the fill loop below cover eight slots.
                activeCount = min(
                    8,
                    ceil(MathUtils.log2((veryBigSize / (GlTexture2.maxTextureSize / 2.0)).coerceAtLeast(1.0))).toInt() + 1
                )
                // The hints record the unpadded full-resolution request size; all later sizing and
                // frameBufferTexture's size derive from them.
                widthHint = sourceWidth
                heightHint = sourceHeight
            }

            // Source units per output pixel, used below to convert pixel padding into source-rect
            // units. A 6000-unit-wide source rect drawn at 3000 pixels gives 2.
            sourceVirtualMipMapTexture.scaleX = sourceRect.width() / requested.width.toFloat()
            sourceVirtualMipMapTexture.scaleY = sourceRect.height() / requested.height.toFloat()
            val drawCount = sourceVirtualMipMapTexture.activeCount

            val textureUnits = sourceVirtualMipMapTexture.textureUnits
            val textures = sourceVirtualMipMapTexture.textures


            // For each layer the padded region is fetched from upstream at 1/2^i scale and drawn
            // into that layer's texture.
            for (i in (0 until drawCount)) {
                val iScale = 1 shl i
                // Here the last-layer test compares fdsa against activeCount directly. With fdsa 5
                // and 2 layers, layer 1 is the last one and gets (1 shl 4) * 5 = 80 pixels of
                // padding.
                val lastLayer = fdsa > sourceVirtualMipMapTexture.activeCount &&
                        i == sourceVirtualMipMapTexture.activeCount - 1
                val offset = if (lastLayer) (1 shl (fdsa - i)) * sourceVirtualMipMapTexture.slotsX
                else sourceVirtualMipMapTexture.slotsX
                // Twice the per-side padding, added to each axis and stored as the fourth
                // textureUnits value.
                val x0 = offset * 2
                val workSizeW0 = max(requested.width / iScale + x0, 1)
                val workSizeH0 = max(requested.height / iScale + x0, 1)

                val arrayOffset = i * 4
                textureUnits[arrayOffset] = workSizeW0
                textureUnits[arrayOffset + 1] = workSizeH0
                textureUnits[arrayOffset + 2] = offset
                textureUnits[arrayOffset + 3] = x0

                val glTexture = textures[i]
                if (sourceVirtualMipMapTexture.activeCount == 1) GlTexture2.applyMinFilter(
                    texture = glTexture,
                    minFunc = GLES20.GL_LINEAR_MIPMAP_LINEAR
                )
                else if (lastLayer) GlTexture2.applyMinFilter(
                    texture = glTexture,
                    minFunc = GLES20.GL_LINEAR_MIPMAP_NEAREST
                )
                else GlTexture2.applyMinFilter(
                    texture = glTexture,
                    minFunc = GLES20.GL_LINEAR
                )

                val levelTexture = textures[i]
                levelTexture.setSize(workSizeW0, workSizeH0)
                try {
                    // The layer is bound as the render target, cleared, before the upstream
                    // texture is drawn into it.
                    levelTexture.bind(0, clear = true)
                    StepInfo.pool.obtain().apply {
                        xRes = workSizeW0
                        yRes = workSizeH0
                        offsetTop = offset * iScale
                        offsetLeft = offset * iScale
                        offsetRight = offset * iScale
                        offsetBottom = offset * iScale
                        sourceSample = iScale

                        relativeOffsetTop = offset / workSizeH0.toFloat()
                        relativeOffsetLeft = offset / workSizeW0.toFloat()
                        relativeOffsetRight = relativeOffsetLeft
                        relativeOffsetBottom = relativeOffsetTop
                        // The fetched region is the request rect grown on every side by the scaled
                        // padding, with rotation reset to 0. At layer 1 with offset 5 and scale 1
                        // each side grows by 10 units.
                        val region = this.region

                        region.set(sourceRect)
                        val scaleX = sourceVirtualMipMapTexture.scaleX
                        val scaleY = sourceVirtualMipMapTexture.scaleY
                        region.top -= offsetTop * scaleY
                        region.left -= offsetLeft * scaleX
                        region.right += offsetRight * scaleX
                        region.bottom += offsetBottom * scaleY
                        region.rotation = 0

                        // Asks upstream for that region sampled at 1/iScale, so layer 1 of a
                        // 3000-wide request receives roughly a 1500-pixel-wide image plus padding.
                        source.setSourceRect(region)
                        source.scale = sourceSample.toFloat()
                        val sourceTex = requestSourceAsTexture(source)

                        // Draws the fetched texture into the bound layer using the pyramid's own
                        // renderer and shape program.
                        val renderer = sourceVirtualMipMapTexture.renderer
                        val shapeProgram = sourceVirtualMipMapTexture.matrixHolder
                        renderer.begin(shapeProgram)
                        shapeProgram.setTexture(sourceTex)
                        renderer.draw()
                        renderer.end()

                        // Returns this StepInfo to its pool from inside apply, once the layer is
                        // drawn.
                        recycle()
                    }

                } catch (e: Exception) {
                    // A failed layer is only logged; the loop goes on, and the finally block still
                    // unbinds it.
                    e.printStackTrace()
                } finally {
                    levelTexture.unbind()
                }


            }

            // If there are still open slots
            for (i in (drawCount until 8)) {
                // Pads unused slots with the last active layer's values, as in the draw methods.
                val arrayOffset = i * 4
                val loff = (sourceVirtualMipMapTexture.activeCount - 1) * 4
                textureUnits[arrayOffset] = textureUnits[loff]
                textureUnits[arrayOffset + 1] = textureUnits[loff + 1]
                textureUnits[arrayOffset + 2] = textureUnits[loff + 2]
                textureUnits[arrayOffset + 3] = textureUnits[loff + 3]
            }

        }
        // endregion

        source.recycle()

        // The output matches the unpadded request size, so the final pass writes exactly the
        // requested region.
        frameBufferTexture.setSize(
            sourceVirtualMipMapTexture.widthHint,
            sourceVirtualMipMapTexture.heightHint
        )

        // Alias used by the mirrored and Gaussian paths; it is the same object the radial and
        // linear methods read directly.
        val virtualMipMapTexture = sourceVirtualMipMapTexture

        // focusRect is refreshed here, and setup() and blurRadius below read it. The pyramid
        // sizing above used the same image rect.
        focusRect.set(editorShowState.getImageRect())

        // The pooled vector maps the focus settings through the current transformation into the
        // coordinates the blur code uses; it is recycled after the blur is drawn.
        TransformedVector.obtain().apply {
            transformSettings.getTransformationMatrix().also { matrix ->
                applyTransformationLocked(matrix, focusRect.width(), focusRect.height())
            }.recycle()

            // Feeds centre, inner radius, outer radius and angle from FocusSettings. The draw code
            // then reads sourceX/Y as the centre, sourceWidth and sourceHeight as the two extents,
            // and sourceRotation as the angle.
            setSourceTransformScaled(
                focusSettings.centerX.toDouble(),
                focusSettings.centerY.toDouble(),
                focusSettings.innerRadius.toDouble(),
                focusSettings.outerRadius.toDouble(),
                focusSettings.angle.toFloat()
            )

            // A blurScale of 1 gives a blur radius of one twentieth of the shorter image side,
            // plus 1.
            val maxRadius = 20f
            val upperLimit = min(focusRect.width(), focusRect.height()) / maxRadius

            // At least 1 for a non-negative blurScale. A 2000-pixel shorter side gives an upper
            // limit of 100, so blurScale 0.5 gives 1 + 50 = 51.
            val blurRadius = 1 + upperLimit * focusSettings.blurScale.toFloat()
            when (focusType) {
                // Cannot happen, because focusType is a local value and NO_FOCUS already returned
                // above.
                FocusType.NO_FOCUS -> {
                    throw IllegalStateException()
                }
                FocusType.RADIAL -> drawRadialBlur(blurRadius, sourceRect, this)
                FocusType.LINEAR -> drawLinearBlur(blurRadius, sourceRect, this)
                // Mirrored blur is drawn inline here, with the same two-pass structure as
                // drawLinearBlur but a different line setup.
                FocusType.MIRRORED -> {
                    val centerX = sourceX
                    val centerY = sourceY
                    val angle = sourceRotation
                    val cr = sourceWidth
                    val intensity = sourceHeight - sourceWidth
                    // The two points lie 1000 units either side of the centre along the
                    // horizontal, then are rotated by the focus angle, so they define the mirror
                    // axis rather than a blur length.
                    val gr = 1000f
                    val points = tempPoints.apply {
                        this[0] = centerX - gr
                        this[1] = centerY
                        this[2] = centerX + gr
                        this[3] = centerY
                    }
                    PooledMatrix.obtain().also { matrix ->
                        matrix.setRotate(angle, centerX, centerY)
                        matrix.mapPoints(points)
                    }.recycle()
                    // Besides the radius and texture size, this program also takes the inner
                    // extent as u_size and the extent difference as u_gradientSize, both converted
                    // by toShaderSize.
                    mirroredBlurProgram.prepareShader(
                        availableTextureSlots = 3,
                        availableTextureCount = sourceVirtualMipMapTexture.activeCount
                    )
                    mirroredBlurProgram.begin()
                    mirroredBlurProgram.setup(
                        sourceRect,
                        focusRect,
                        sourceVirtualMipMapTexture.widthHint,
                        sourceVirtualMipMapTexture.heightHint
                    )

                    val texWidth = sourceVirtualMipMapTexture.widthHint.toFloat()
                    val texHeight = sourceVirtualMipMapTexture.heightHint.toFloat()
                    if (mirroredBlurProgram.uniformTexSizeHandle == -1) {
                        mirroredBlurProgram.uniformTexSizeHandle = mirroredBlurProgram.getUniform("u_texSize")
                    }
                    GLES20.glUniform2f(mirroredBlurProgram.uniformTexSizeHandle, texWidth, texHeight)
                    val shaderBlurRadius = mirroredBlurProgram.toShaderRadius(blurRadius)
                    if (mirroredBlurProgram.uniformBlurRadiusHandle == -1) {
                        mirroredBlurProgram.uniformBlurRadiusHandle = mirroredBlurProgram.getUniform("u_blurRadius")
                    }
                    GLES20.glUniform1f(mirroredBlurProgram.uniformBlurRadiusHandle, shaderBlurRadius)
                    val shaderSize = mirroredBlurProgram.toShaderSize(cr)
                    if (mirroredBlurProgram.uniformSizeHandle == -1) {
                        mirroredBlurProgram.uniformSizeHandle = mirroredBlurProgram.getUniform("u_size")
                    }
                    GLES20.glUniform1f(mirroredBlurProgram.uniformSizeHandle, shaderSize)
                    val shaderGradientSize = mirroredBlurProgram.toShaderSize(intensity)
                    if (mirroredBlurProgram.uniformGradientSizeHandle == -1) {
                        mirroredBlurProgram.uniformGradientSizeHandle =
                            mirroredBlurProgram.getUniform("u_gradientSize")
                    }
                    GLES20.glUniform1f(mirroredBlurProgram.uniformGradientSizeHandle, shaderGradientSize)
                    val startPosition = mirroredBlurProgram.toShaderPosition(points[0], points[1])
                    if (mirroredBlurProgram.uniformStartPositionHandle == -1) {
                        mirroredBlurProgram.uniformStartPositionHandle =
                            mirroredBlurProgram.getUniform("u_startPosition")
                    }
                    GLES20.glUniform2fv(mirroredBlurProgram.uniformStartPositionHandle, 1, startPosition, 0)
                    val endPosition = mirroredBlurProgram.toShaderPosition(points[2], points[3])
                    if (mirroredBlurProgram.uniformEndPositionHandle == -1) {
                        mirroredBlurProgram.uniformEndPositionHandle = mirroredBlurProgram.getUniform("u_endPosition")
                    }
                    GLES20.glUniform2fv(mirroredBlurProgram.uniformEndPositionHandle, 1, endPosition, 0)

                    // From here on the preStep pyramid is built as in drawLinearBlur, but the
                    // first pass reads virtualMipMapTexture, which is the same source pyramid.
                    val targetTexture = preStepVirtualMipMapTexture
                    val sourceTexture: GlVirtualMipMapTexture = virtualMipMapTexture

                    val lastMinSize = sourceTexture.widthHint
                    val lastMinSizeHeight = sourceTexture.heightHint
                    val lastBaseOffset = sourceTexture.slotsX
                    val lastActiveTextureCount = sourceTexture.slotsZ
                    targetTexture.slotsX = lastBaseOffset
                    targetTexture.slotsZ = lastActiveTextureCount

                    val veryBigSize =
                        lastBaseOffset * (1 shl lastActiveTextureCount) + max(lastMinSize, lastMinSizeHeight)
                    // Query the GL texture size limit once
                    if (GlTexture2.maxTextureSize == 0) {
                        val sizeHolder = IntArray(1)
                        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, sizeHolder, 0)
                        GlTexture2.maxTextureSize = sizeHolder[0]
                        GlTexture2.maxUsableTextureSize = min(GlTexture2.maxTextureSize, GlTexture2.textureSizeLimit)
                    }
                    // Same inputs as the source pyramid's sizing, so the preStep pyramid gets the
                    // same layer count.
                    targetTexture.activeCount = min(
                        8,
                        ceil(MathUtils.log2((veryBigSize / (GlTexture2.maxTextureSize / 2.0)).coerceAtLeast(1.0))).toInt() + 1
                    )


                    val currentMinSize = lastMinSize
                    val currentMinSizeHeight = lastMinSizeHeight
                    targetTexture.widthHint = currentMinSize
                    targetTexture.heightHint = currentMinSizeHeight
                    val currentNeededTextureCount = lastActiveTextureCount
                    val hasSmallerSourceLayer = currentNeededTextureCount > targetTexture.activeCount

                    val drawCount = targetTexture.activeCount
                    val textures = targetTexture.textures
                    val textureUnits = targetTexture.textureUnits

                    // First pass: each preStep layer is drawn from the source pyramid with delta
                    // (0.5, 0.5) and its own relative padding.
                    for (i in (0 until drawCount)) {
                        val iScale = 1 shl i
                        val lastLayer = hasSmallerSourceLayer && i == targetTexture.activeCount - 1
                        val offset = if (lastLayer) {
                            lastBaseOffset * (1 shl (currentNeededTextureCount - i))
                        } else {
                            lastBaseOffset
                        }

                        val currentSize = offset * 2
                        val workSizeW0 = max(currentMinSize / iScale + currentSize, 1)
                        val workSizeH0 = max(currentMinSizeHeight / iScale + currentSize, 1)

                        val arrayOffset = i * 4
                        textureUnits[arrayOffset] = workSizeW0
                        textureUnits[arrayOffset + 1] = workSizeH0
                        textureUnits[arrayOffset + 2] = offset
                        textureUnits[arrayOffset + 3] = currentSize

                        val glTexture = textures[i]
                        if (targetTexture.activeCount == 1)
                            GlTexture2.applyMinFilter(glTexture, GLES20.GL_LINEAR_MIPMAP_LINEAR)
                        else if (lastLayer)
                            GlTexture2.applyMinFilter(glTexture, GLES20.GL_LINEAR_MIPMAP_NEAREST)
                        else
                            GlTexture2.applyMinFilter(glTexture, GLES20.GL_LINEAR)


                        val levelTexture = textures[i]
                        levelTexture.setSize(workSizeW0, workSizeH0)
                        try {
                            levelTexture.bind(0, true)
                            StepInfo.pool.obtain().apply {
                                xRes = workSizeW0
                                yRes = workSizeH0
                                offsetTop = offset * iScale
                                offsetLeft = offset * iScale
                                offsetRight = offset * iScale
                                offsetBottom = offset * iScale
                                sourceSample = iScale

                                relativeOffsetTop = offset / workSizeH0.toFloat()
                                relativeOffsetLeft = offset / workSizeW0.toFloat()
                                relativeOffsetRight = relativeOffsetLeft
                                relativeOffsetBottom = relativeOffsetTop

                                if (mirroredBlurProgram.uniformOffsetHandle == -1) {
                                    mirroredBlurProgram.uniformOffsetHandle = mirroredBlurProgram.getUniform("offset")
                                }
                                GLES20.glUniform4f(
                                    mirroredBlurProgram.uniformOffsetHandle,
                                    relativeOffsetLeft,
                                    relativeOffsetTop,
                                    relativeOffsetRight,
                                    relativeOffsetBottom
                                )

                                if (mirroredBlurProgram.uniformDeltaHandle == -1) {
                                    mirroredBlurProgram.uniformDeltaHandle = mirroredBlurProgram.getUniform("u_delta")
                                }
                                // Delta (0.5, 0.5) here versus (-0.5, 0.5) in the final pass below
                                // distinguishes the two passes of the same program.
                                GLES20.glUniform2f(mirroredBlurProgram.uniformDeltaHandle, 0.5f, 0.5f)
                                mirroredBlurProgram.bindTextures(virtualMipMapTexture)
                                mirroredBlurProgram.end()
                            }.recycle()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            levelTexture.unbind()
                        }
                    }

                    // If there are still open slots
                    for (i in (drawCount until 8)) {
                        // Unused slots repeat the last active layer's entries so all eight slots
                        // hold valid sizes.
                        val arrayOffset = i * 4
                        val copyOffset = (targetTexture.activeCount - 1) * 4
                        textureUnits[arrayOffset] = textureUnits[copyOffset]
                        textureUnits[arrayOffset + 1] = textureUnits[copyOffset + 1]
                        textureUnits[arrayOffset + 2] = textureUnits[copyOffset + 2]
                        textureUnits[arrayOffset + 3] = textureUnits[copyOffset + 3]
                    }

                    // Final pass into frameBufferTexture with zero padding, reading the preStep
                    // pyramid.
                    val frameBuffer = frameBufferTexture
                    try {
                        frameBuffer.bind(0, true)
                        if (mirroredBlurProgram.uniformOffsetHandle == -1) {
                            mirroredBlurProgram.uniformOffsetHandle = mirroredBlurProgram.getUniform("offset")
                        }
                        GLES20.glUniform4f(mirroredBlurProgram.uniformOffsetHandle, 0f, 0f, 0f, 0f)
                        if (mirroredBlurProgram.uniformDeltaHandle == -1) {
                            mirroredBlurProgram.uniformDeltaHandle = mirroredBlurProgram.getUniform("u_delta")
                        }
                        GLES20.glUniform2f(mirroredBlurProgram.uniformDeltaHandle, -0.5f, 0.5f)
                        mirroredBlurProgram.bindTextures(preStepVirtualMipMapTexture)
                        mirroredBlurProgram.end()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        frameBuffer.unbind()
                    }
                }
                // The Gaussian blur sets only texture size and radius, with no focus shape, and
                // then runs the same two passes.
                FocusType.GAUSS -> {

                    gaussianBlurProgram.prepareShader(
                        availableTextureSlots = 3,
                        availableTextureCount = sourceVirtualMipMapTexture.activeCount
                    )
                    gaussianBlurProgram.begin()
                    gaussianBlurProgram.setup(
                        sourceRect,
                        focusRect,
                        sourceVirtualMipMapTexture.widthHint,
                        sourceVirtualMipMapTexture.heightHint
                    )

                    val texWidth = sourceVirtualMipMapTexture.widthHint.toFloat()
                    val texHeight = sourceVirtualMipMapTexture.heightHint.toFloat()
                    if (gaussianBlurProgram.uniformTexSizeHandle == -1) {
                        gaussianBlurProgram.uniformTexSizeHandle = gaussianBlurProgram.getUniform("u_texSize")
                    }
                    GLES20.glUniform2f(gaussianBlurProgram.uniformTexSizeHandle, texWidth, texHeight)
                    val shaderBlurRadius = gaussianBlurProgram.toShaderRadius(blurRadius)
                    if (gaussianBlurProgram.uniformBlurRadiusHandle == -1) {
                        gaussianBlurProgram.uniformBlurRadiusHandle = gaussianBlurProgram.getUniform("u_blurRadius")
                    }
                    GLES20.glUniform1f(gaussianBlurProgram.uniformBlurRadiusHandle, shaderBlurRadius)

                    // The preStep pyramid is sized exactly as in the other paths; only the program
                    // used for the draws differs.
                    val targetTexture = preStepVirtualMipMapTexture
                    val sourceTexture: GlVirtualMipMapTexture = virtualMipMapTexture

                    val lastMinSize = sourceTexture.widthHint
                    val lastMinSizeHeight = sourceTexture.heightHint
                    val lastBaseOffset = sourceTexture.slotsX
                    val lastActiveTextureCount = sourceTexture.slotsZ
                    targetTexture.slotsX = lastBaseOffset
                    targetTexture.slotsZ = lastActiveTextureCount

                    val veryBigSize =
                        lastBaseOffset * (1 shl lastActiveTextureCount) + max(lastMinSize, lastMinSizeHeight)
                    // Query the GL texture size limit once
                    if (GlTexture2.maxTextureSize == 0) {
                        val sizeHolder = IntArray(1)
                        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, sizeHolder, 0)
                        GlTexture2.maxTextureSize = sizeHolder[0]
                        GlTexture2.maxUsableTextureSize = min(GlTexture2.maxTextureSize, GlTexture2.textureSizeLimit)
                    }
                    targetTexture.activeCount = min(
                        8,
                        ceil(MathUtils.log2((veryBigSize / (GlTexture2.maxTextureSize / 2.0)).coerceAtLeast(1.0))).toInt() + 1
                    )


                    val currentMinSize = lastMinSize
                    val currentMinSizeHeight = lastMinSizeHeight
                    targetTexture.widthHint = currentMinSize
                    targetTexture.heightHint = currentMinSizeHeight
                    val currentNeededTextureCount = lastActiveTextureCount
                    val hasSmallerSourceLayer = currentNeededTextureCount > targetTexture.activeCount

                    val drawCount = targetTexture.activeCount
                    val textures = targetTexture.textures
                    val textureUnits = targetTexture.textureUnits

                    for (i in (0 until drawCount)) {
                        val iScale = 1 shl i
                        val lastLayer = hasSmallerSourceLayer && i == targetTexture.activeCount - 1
                        val offset = if (lastLayer) {
                            lastBaseOffset * (1 shl (currentNeededTextureCount - i))
                        } else {
                            lastBaseOffset
                        }

                        val currentSize = offset * 2
                        val workSizeW0 = max(currentMinSize / iScale + currentSize, 1)
                        val workSizeH0 = max(currentMinSizeHeight / iScale + currentSize, 1)

                        val arrayOffset = i * 4
                        textureUnits[arrayOffset] = workSizeW0
                        textureUnits[arrayOffset + 1] = workSizeH0
                        textureUnits[arrayOffset + 2] = offset
                        textureUnits[arrayOffset + 3] = currentSize

                        val glTexture = textures[i]
                        if (targetTexture.activeCount == 1)
                            GlTexture2.applyMinFilter(glTexture, GLES20.GL_LINEAR_MIPMAP_LINEAR)
                        else if (lastLayer)
                            GlTexture2.applyMinFilter(glTexture, GLES20.GL_LINEAR_MIPMAP_NEAREST)
                        else
                            GlTexture2.applyMinFilter(glTexture, GLES20.GL_LINEAR)


                        val levelTexture = textures[i]
                        levelTexture.setSize(workSizeW0, workSizeH0)
                        try {
                            levelTexture.bind(0, true)
                            StepInfo.pool.obtain().apply {
                                xRes = workSizeW0
                                yRes = workSizeH0
                                offsetTop = offset * iScale
                                offsetLeft = offset * iScale
                                offsetRight = offset * iScale
                                offsetBottom = offset * iScale
                                sourceSample = iScale

                                relativeOffsetTop = offset / workSizeH0.toFloat()
                                relativeOffsetLeft = offset / workSizeW0.toFloat()
                                relativeOffsetRight = relativeOffsetLeft
                                relativeOffsetBottom = relativeOffsetTop

                                if (gaussianBlurProgram.uniformOffsetHandle == -1) {
                                    gaussianBlurProgram.uniformOffsetHandle = gaussianBlurProgram.getUniform("offset")
                                }
                                GLES20.glUniform4f(
                                    gaussianBlurProgram.uniformOffsetHandle,
                                    relativeOffsetLeft,
                                    relativeOffsetTop,
                                    relativeOffsetRight,
                                    relativeOffsetBottom
                                )

                                if (gaussianBlurProgram.uniformDeltaHandle == -1) {
                                    gaussianBlurProgram.uniformDeltaHandle = gaussianBlurProgram.getUniform("u_delta")
                                }
                                GLES20.glUniform2f(gaussianBlurProgram.uniformDeltaHandle, 0.5f, 0.5f)

                                gaussianBlurProgram.bindTextures(virtualMipMapTexture)

                                gaussianBlurProgram.end()
                            }.recycle()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            levelTexture.unbind()
                        }
                    }

                    // If there are still open slots
                    for (i in (drawCount until 8)) {
                        val arrayOffset = i * 4
                        val copyOffset = (targetTexture.activeCount - 1) * 4
                        textureUnits[arrayOffset] = textureUnits[copyOffset]
                        textureUnits[arrayOffset + 1] = textureUnits[copyOffset + 1]
                        textureUnits[arrayOffset + 2] = textureUnits[copyOffset + 2]
                        textureUnits[arrayOffset + 3] = textureUnits[copyOffset + 3]
                    }

                    val frameBuffer = frameBufferTexture
                    try {
                        frameBuffer.bind(0, true)
                        if (gaussianBlurProgram.uniformOffsetHandle == -1) {
                            gaussianBlurProgram.uniformOffsetHandle = gaussianBlurProgram.getUniform("offset")
                        }
                        GLES20.glUniform4f(gaussianBlurProgram.uniformOffsetHandle, 0f, 0f, 0f, 0f)
                        // Here the textures are bound before the delta uniform is set; both happen
                        // before end() issues the draw.
                        gaussianBlurProgram.bindTextures(preStepVirtualMipMapTexture)
                        if (gaussianBlurProgram.uniformDeltaHandle == -1) {
                            gaussianBlurProgram.uniformDeltaHandle = gaussianBlurProgram.getUniform("u_delta")
                        }
                        GLES20.glUniform2f(gaussianBlurProgram.uniformDeltaHandle, -0.5f, 0.5f)
                        gaussianBlurProgram.end()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        frameBuffer.unbind()
                    }
                }
            }

        }.recycle()

        // The same frameBufferTexture object is returned on every blurred render, so its contents
        // are replaced by the next one.
        return frameBufferTexture
    }

    /**
     * Draws the radial focus blur into frameBufferTexture; like drawLinearBlur it needs
     * doOperation to have built the source pyramid and set focusRect first.
     */
    fun drawRadialBlur(radius: Float, regionRect: FloatRect, data: TransformedVector) {
        val centerX = data.sourceX
        val centerY = data.sourceY
        // The inner extent is uploaded as u_size, and the outer minus inner extent as
        // u_gradientSize, both through toShaderSize.
        val cr = data.sourceWidth
        val intensity = data.sourceHeight - data.sourceWidth
        val blurRadius = radius

        radialBlurProgram.prepareShader(
            availableTextureSlots = 3,
            availableTextureCount = sourceVirtualMipMapTexture.activeCount
        )
        radialBlurProgram.begin()
        radialBlurProgram.setup(
            regionRect,
            focusRect,
            sourceVirtualMipMapTexture.widthHint,
            sourceVirtualMipMapTexture.heightHint
        )

        val texWidth = sourceVirtualMipMapTexture.widthHint.toFloat()
        val texHeight = sourceVirtualMipMapTexture.heightHint.toFloat()
        if (radialBlurProgram.uniformTexSizeHandle == -1) {
            radialBlurProgram.uniformTexSizeHandle = radialBlurProgram.getUniform("u_texSize")
        }
        GLES20.glUniform2f(radialBlurProgram.uniformTexSizeHandle, texWidth, texHeight)
        val shaderBlurRadius = radialBlurProgram.toShaderRadius(blurRadius)
        if (radialBlurProgram.uniformBlurRadiusHandle == -1) {
            radialBlurProgram.uniformBlurRadiusHandle = radialBlurProgram.getUniform("u_blurRadius")
        }
        GLES20.glUniform1f(radialBlurProgram.uniformBlurRadiusHandle, shaderBlurRadius)
        val shaderSize = radialBlurProgram.toShaderSize(cr)
        if (radialBlurProgram.uniformSizeHandle == -1) {
            radialBlurProgram.uniformSizeHandle = radialBlurProgram.getUniform("u_size")
        }
        GLES20.glUniform1f(radialBlurProgram.uniformSizeHandle, shaderSize)
        val shaderGradientSize = radialBlurProgram.toShaderSize(intensity)
        if (radialBlurProgram.uniformGradientSizeHandle == -1) {
            radialBlurProgram.uniformGradientSizeHandle = radialBlurProgram.getUniform("u_gradientSize")
        }
        GLES20.glUniform1f(radialBlurProgram.uniformGradientSizeHandle, shaderGradientSize)
        // Radial blur needs only the centre as its start position; there is no end point and no
        // rotation.
        val startPosition = radialBlurProgram.toShaderPosition(centerX, centerY)
        if (radialBlurProgram.uniformStartPositionHandle == -1) {
            radialBlurProgram.uniformStartPositionHandle = radialBlurProgram.getUniform("u_startPosition")
        }
        GLES20.glUniform2fv(radialBlurProgram.uniformStartPositionHandle, 1, startPosition, 0)

        // Builds the preStep pyramid with the same sizing, padding and slot-filling steps as
        // drawLinearBlur.
        val targetTexture = preStepVirtualMipMapTexture
        val sourceTexture: GlVirtualMipMapTexture = sourceVirtualMipMapTexture

        val lastMinSize = sourceTexture.widthHint
        val lastMinSizeHeight = sourceTexture.heightHint
        val lastBaseOffset = sourceTexture.slotsX
        val lastActiveTextureCount = sourceTexture.slotsZ
        targetTexture.slotsX = lastBaseOffset
        targetTexture.slotsZ = lastActiveTextureCount

        val veryBigSize =
            lastBaseOffset * (1 shl lastActiveTextureCount) + max(lastMinSize, lastMinSizeHeight)
        // Query the GL texture size limit once
        if (GlTexture2.maxTextureSize == 0) {
            val sizeHolder = IntArray(1)
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, sizeHolder, 0)
            GlTexture2.maxTextureSize = sizeHolder[0]
            GlTexture2.maxUsableTextureSize = min(GlTexture2.maxTextureSize, GlTexture2.textureSizeLimit)
        }
        targetTexture.activeCount = min(
            8,
            ceil(MathUtils.log2((veryBigSize / (GlTexture2.maxTextureSize / 2.0)).coerceAtLeast(1.0))).toInt() + 1
        )

        val currentMinSize = lastMinSize
        val currentMinSizeHeight = lastMinSizeHeight
        targetTexture.widthHint = currentMinSize
        targetTexture.heightHint = currentMinSizeHeight
        val currentNeededTextureCount = lastActiveTextureCount
        val hasSmallerSourceLayer = currentNeededTextureCount > targetTexture.activeCount

        val drawCount = targetTexture.activeCount
        val textures = targetTexture.textures
        val textureUnits = targetTexture.textureUnits

        for (i in (0 until drawCount)) {
            val iScale = 1 shl i
            val lastLayer = hasSmallerSourceLayer && i == targetTexture.activeCount - 1
            val offset = if (lastLayer) {
                lastBaseOffset * (1 shl (currentNeededTextureCount - i))
            } else {
                lastBaseOffset
            }

            val currentSize = offset * 2
            val workSizeW0 = max(currentMinSize / iScale + currentSize, 1)
            val workSizeH0 = max(currentMinSizeHeight / iScale + currentSize, 1)

            val arrayOffset = i * 4
            textureUnits[arrayOffset] = workSizeW0
            textureUnits[arrayOffset + 1] = workSizeH0
            textureUnits[arrayOffset + 2] = offset
            textureUnits[arrayOffset + 3] = currentSize

            val glTexture = textures[i]
            if (targetTexture.activeCount == 1)
                GlTexture2.applyMinFilter(glTexture, GLES20.GL_LINEAR_MIPMAP_LINEAR)
            else if (lastLayer)
                GlTexture2.applyMinFilter(glTexture, GLES20.GL_LINEAR_MIPMAP_NEAREST)
            else
                GlTexture2.applyMinFilter(glTexture, GLES20.GL_LINEAR)


            val levelTexture = textures[i]
            levelTexture.setSize(workSizeW0, workSizeH0)
            try {
                levelTexture.bind(0, true)
                StepInfo.pool.obtain().apply {
                    xRes = workSizeW0
                    yRes = workSizeH0
                    offsetTop = offset * iScale
                    offsetLeft = offset * iScale
                    offsetRight = offset * iScale
                    offsetBottom = offset * iScale
                    sourceSample = iScale

                    relativeOffsetTop = offset / workSizeH0.toFloat()
                    relativeOffsetLeft = offset / workSizeW0.toFloat()
                    relativeOffsetRight = relativeOffsetLeft
                    relativeOffsetBottom = relativeOffsetTop


                    if (radialBlurProgram.uniformOffsetHandle == -1) {
                        radialBlurProgram.uniformOffsetHandle = radialBlurProgram.getUniform("offset")
                    }
                    GLES20.glUniform4f(
                        radialBlurProgram.uniformOffsetHandle,
                        relativeOffsetLeft,
                        relativeOffsetTop,
                        relativeOffsetRight,
                        relativeOffsetBottom
                    )
                    // The first pass reads the source pyramid; the delta uniform is set
                    // afterwards, still before end() draws.
                    radialBlurProgram.bindTextures(sourceVirtualMipMapTexture)
                    if (radialBlurProgram.uniformDeltaHandle == -1) {
                        radialBlurProgram.uniformDeltaHandle = radialBlurProgram.getUniform("u_delta")
                    }
                    GLES20.glUniform2f(radialBlurProgram.uniformDeltaHandle, 0.5f, 0.5f)
                    radialBlurProgram.end()
                }.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                levelTexture.unbind()
            }
        }

        // If there are still open slots
        for (i in (drawCount until 8)) {
            val arrayOffset = i * 4
            val copyOffset = (targetTexture.activeCount - 1) * 4
            textureUnits[arrayOffset] = textureUnits[copyOffset]
            textureUnits[arrayOffset + 1] = textureUnits[copyOffset + 1]
            textureUnits[arrayOffset + 2] = textureUnits[copyOffset + 2]
            textureUnits[arrayOffset + 3] = textureUnits[copyOffset + 3]
        }

        // Second pass: the preStep pyramid is drawn into the full-size output with zero offset and
        // delta (-0.5, 0.5).
        val frameBuffer = frameBufferTexture
        try {
            frameBuffer.bind(0, true)
            if (radialBlurProgram.uniformOffsetHandle == -1) {
                radialBlurProgram.uniformOffsetHandle = radialBlurProgram.getUniform("offset")
            }
            GLES20.glUniform4f(radialBlurProgram.uniformOffsetHandle, 0f, 0f, 0f, 0f)
            radialBlurProgram.bindTextures(preStepVirtualMipMapTexture)
            if (radialBlurProgram.uniformDeltaHandle == -1) {
                radialBlurProgram.uniformDeltaHandle = radialBlurProgram.getUniform("u_delta")
            }
            GLES20.glUniform2f(radialBlurProgram.uniformDeltaHandle, -0.5f, 0.5f)
            radialBlurProgram.end()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            frameBuffer.unbind()
        }

    }


    /**
     * Always returns 2; the value comes from memoryFactor.
     */
    final override fun getEstimatedMemoryConsumptionFactor(): Float {
        return memoryFactor
    }
}
