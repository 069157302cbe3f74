/*
 * Supplies the source image to each render request from a tiled texture and keeps a shared square
 * preview of it. glSetup creates the tile texture, whose decoder callback marks the operation
 * dirty, and a preview frame buffer of 72 times uiDensity pixels per side. It then loads the
 * source when the source type calls for it. doOperation either returns a replacement texture, or
 * draws the requested region of the tiles into a pooled frame buffer. Along the way it marks
 * exports incomplete while the source is not ready, sends SOURCE_PRELOADED once per load and
 * refreshes the preview for editor requests.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20

import app.editor.config2.GlRect
import app.editor.config2.StateStore
import app.matrix.FloatRect

import kotlin.math.min
import kotlin.math.roundToInt

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState

import request.DependentSource
import request.RenderRequest
import app.video.texture.GlFrameBufferTexture
import app.video.texture.GlTexture2 as GlTexture
import textures.SourceTileTexture

open class RoxLoadOperation : RoxGlOperation() {

    var sourceReady = false
    /**
     * Set when a replacement texture was served; the next normal render then recomputes
     * sourceReady from the tile texture and the source type.
     */
    var needsSourceCheck = false

    lateinit var sourceTileTexture: SourceTileTexture
    var released = false

    private val loadState: LoadState by lazy { getStateModel(LoadState::class.java) }
    val editorSaveState: EditorSaveState by lazy { getStateModel(EditorSaveState::class.java) }
    private val loadSettings: LoadSettings by lazy { getStateModel(LoadSettings::class.java) }

    final override fun getEstimatedMemoryConsumptionFactor(): Float = 1f

    private val glLoad by SetupInit {
        GlRect()
    }

    /**
     * Raised by each load that has a source and cleared when SOURCE_PRELOADED is sent, so the
     * event fires once per load, after the first successful draw of a ready source.
     */
    var orderedToLoadPreloadedSignal = true

    final override fun onRelease() {
        super.onRelease()
        released = true
    }

    final override fun glSetup(): Boolean {
        var loaded = false
        // The tile texture and the shared preview buffer are created only on an instance's first
        // setup.
        if (!::sourceTileTexture.isInitialized) {
            sourceTileTexture = SourceTileTexture().apply {
                decoderTaskCallback = { this@RoxLoadOperation.flagAsDirty() }
            }
            val previewSize = 72f
            previewTexture = GlFrameBufferTexture(
                (uiDensity * previewSize).roundToInt(),
                (uiDensity * previewSize).roundToInt()
            ).apply {
                setTexParameters(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
            }
        }

        // The source is loaded here unless sourceType minus one is zero, and the return value
        // reports whether that happened.
        if ((loadState.sourceType - 1) != 0) {
            loadFromState()
            loaded = true
        }

        return loaded
    }

    fun loadFromState() {
        // Does nothing before glSetup has made the tile texture or while loadSettings has no
        // source. Case 1 loads a bundled drawable without marking the source ready, case 3 marks
        // it not ready, and every other value loads the configured source, marks it ready and
        // turns caching on.
        if (::sourceTileTexture.isInitialized && loadSettings.source != null) {
            when ((loadState.sourceType - 1)) {
                1 -> {
                    // R.drawable.imgly_broken_or_missing_file
                    sourceTileTexture.loadImage(ImageSource.create(2131230928))
                }

                3 -> sourceReady = false

                else -> {
                    sourceReady = true
                    val imageSource = ImageSource.create(loadSettings.source)
                    val isExporting = editorSaveState.saving
                    sourceTileTexture.loadImage(imageSource)
                    canCache = true
                }
            }

            orderedToLoadPreloadedSignal = true
        }
    }

    final override fun doOperation(requested: RenderRequest): GlTexture {
        // A replacement texture is returned as is, and it sets needsSourceCheck so readiness is
        // checked again on the next normal render.
        val replacedRender = sourceTextureAsRequestedOrNull(requested)
        if (replacedRender != null) {
            needsSourceCheck = true
            requested as DependentSource
            if (requested.isForEdit) {
                val previewTexture = RoxLoadOperation.previewTexture
                if (previewTexture != null) {
                    // The preview gets a square of side min(width, height); a 1080x720 request
                    // gives 720x720.
                    val b = FloatRect.obtain(0, 0, requested.width(), requested.height())
                    val widthHeightRatio = min(b.width(), b.height())
                    b.setSize(widthHeightRatio, widthHeightRatio, 0)
                    b.withTranslation(0)
                    previewTexture.drawFrom(
                        replacedRender, b, requested.width(), requested.height(), 0, true, 0
                    )
                    b.recycle()
                }
            }

            return replacedRender
        }
        requested as DependentSource

        // An export made before the source is ready is marked incomplete rather than failing.
        if (!requested.isForEdit && !sourceReady) flagAsIncomplete()

        if (needsSourceCheck) {
            needsSourceCheck = false

            sourceReady = sourceTileTexture.imageSource != null &&
                    (loadState.sourceType - 1) == 2
        }

        // Exports reload from state when the tiles hold no image yet, while editor renders only
        // clear the released mark.
        if (!requested.isForEdit) {
            if (sourceTileTexture.imageSource == null) {
                loadFromState()
            }
        } else if (released) {
            released = false
        }

        val width = requested.width()
        val height = requested.height()
        // A free frame buffer from the current thread's pool is reused and resized, or a new one
        // is made; either way it is recorded as used.
        val texturePool = GlFrameBufferTexture.currentPool()
        var requestedOutTexture = texturePool.freeTextures.poll() as GlFrameBufferTexture?
        if (requestedOutTexture != null) {
            requestedOutTexture.setSize(width, height)
        } else {
            requestedOutTexture = GlFrameBufferTexture(width, height)
        }
        texturePool.usedTextures.add(requestedOutTexture)
        requestedOutTexture.setTexParameters(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)

        val targetRect = requested.region

        // The last argument is true only for exports.
        val success = sourceTileTexture.draw(
            targetRect, requestedOutTexture,
            !requested.isForEdit
        )

        if (!success) {
            flagAsIncomplete()
        } else if (orderedToLoadPreloadedSignal && sourceReady) {
            orderedToLoadPreloadedSignal = false
            loadState.dispatchEvent("LoadState.SOURCE_PRELOADED", false)
        }

        // The editor preview is redrawn from a square cut of the request region, sized to its
        // shorter side.
        if (requested.isForEdit) {
            val previewTexture = RoxLoadOperation.previewTexture
            if (previewTexture != null) {
                val b = FloatRect.copyOf(targetRect)
                val widthHeightRatio = min(b.width(), b.height())
                b.setSize(widthHeightRatio, widthHeightRatio, 0)
                b.withTranslation(0)
                sourceTileTexture.draw(
                    b, previewTexture, false
                )
                b.recycle()
            }
        }

        // While canCache is false the operation marks itself dirty after every render, so it is
        // drawn again.
        if (!canCache) flagAsDirty()
        return requestedOutTexture
    }

    companion object {
        /**
         * Starts as null, and glSetup assigns it when an instance creates its tile texture.
         */
        var previewTexture: GlFrameBufferTexture? by StateStore<GlFrameBufferTexture?> { null }

        /** The frame buffer pool of the current GL thread, whose last texture the thumbnail shows. */
        val texturePool: app.video.texture.FrameBufferStub get() = GlFrameBufferTexture.currentPool()

        /** The source's preview texture, which the filter previews draw filtered. */
        fun getSourceTexture(): GlTexture? = previewTexture
    }
}

/** The preview texture of the current context ([RoxLoadOperation.previewTexture]) as a delegate; the load operation's setup makes it. */
val RoxLoadOperation.Companion.sourceTileTextureProperty: kotlin.properties.ReadOnlyProperty<Any?, GlFrameBufferTexture>
    get() = kotlin.properties.ReadOnlyProperty { _, _ -> RoxLoadOperation.previewTexture!! }
