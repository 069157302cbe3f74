package ly.img.android.pesdk.backend.operator.rox.saver

import android.graphics.Bitmap
import app.matrix.FloatRect
import app.phase.ProcessingPhase
import app.video.texture.GlFrameBufferTexture
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import storage.UriHelper
import kotlin.math.roundToInt

/**
 * Exports the image as a PNG: the crop area is rendered in one tile at its own size, read back and
 * written to the save state's output uri. The save operation also falls back to it when the video
 * saver can't be made.
 */
class RoxSaverPNG(saveOperation: RoxSaveOperation) : RoxSaverBase(saveOperation) {
    private val transformSettings: TransformSettings by lazy { stateHandler.getStateModel(TransformSettings::class.java) }
    private val saveState: EditorSaveState by lazy { stateHandler.getStateModel(EditorSaveState::class.java) }

    private lateinit var cropRect: FloatRect
    private var outputWidth = 0
    private var outputHeight = 0
    private var bitmap: Bitmap? = null

    override fun startExport() {
        cropRect = transformSettings.getTransformedCropRect(transformSettings.getTransformationMatrix())
        outputWidth = cropRect.width().roundToInt().coerceAtLeast(1)
        outputHeight = cropRect.height().roundToInt().coerceAtLeast(1)
    }

    override fun processChunk(iteration: Int): ProcessingPhase {
        // A tile that is not rendered yet is asked for again in the next step.
        val texture = requestTile(cropRect) ?: return ProcessingPhase.PROCESSING
        val target = GlFrameBufferTexture(outputWidth, outputHeight)
        try {
            target.drawTexture(texture, outputWidth, outputHeight)
            bitmap = target.toBitmap()
        } finally {
            target.onRelease()
        }
        updatePreviewTexture(texture)
        return ProcessingPhase.DONE
    }

    override fun finishingExport() {
        val image = bitmap ?: return
        val outputUri = saveState.outputUri ?: throw RuntimeException("SaveState outputUri must be set")
        UriHelper.openOutputStream(outputUri)?.use {
            image.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        image.recycle()
        bitmap = null
    }

    override fun startChunkBench() {}

    override fun interruptChunkBench() {}
}
