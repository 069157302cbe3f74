package ly.img.android.pesdk.backend.operator.rox.saver

import android.graphics.Bitmap
import android.opengl.GLES20
import android.util.Log
import androidx.camera.extensions.internal.sessionprocessor.e_2
import app.editor.config2.GlRect
import exifio.ExifTag
import export.ExportResources
import export.GlResourceDelegate
import export.PreviewRectFactory
import app.phase.ProcessingPhase
import files.FileUtils
import app.matrix.FloatRect
import ly.img.android.pesdk.backend.decoder.Decoder
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import ly.img.android.pesdk.backend.operator.rox.StateHandlerLookup
import app.video.program.GlProgramShapeDraw
import programs.GlProgramShiftOrderAndConvertToYUV
import storage.UriHelper
import system.SingleThreadFactory
import app.video.texture.GlFrameBufferTexture
import app.video.texture.GlTexture2
import graphics.GlErrors
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

class RoxSaverJPEG(saveOperation: RoxSaveOperation) : RoxSaverBase(saveOperation) {

    /**
     * Crop rect of the image in source coordinates.
     */
    lateinit var cropRect: FloatRect
    val transformSettings: TransformSettings by lazy(StateHandlerLookup(this, 10))
    val saveSettings: PhotoEditorSaveSettings by lazy(StateHandlerLookup(this, 11))
    val saveState: EditorSaveState by lazy(StateHandlerLookup(this, 12))
    val progressState: ProgressState by lazy(StateHandlerLookup(this, 13))
    val showState: EditorShowState by lazy(StateHandlerLookup(this, 14))
    val loadSettings: LoadSettings by lazy(StateHandlerLookup(this, 15))

    private val prepareTexture: GlFrameBufferTexture by GlResourceDelegate(this, ExportResources.PREPARE_TEXTURE)
    private val previewChunkRect: GlRect by GlResourceDelegate(this, PreviewRectFactory.INSTANCE)
    private val previewTexture: GlFrameBufferTexture by GlResourceDelegate(this, ExportResources.PREVIEW_TEXTURE)
    private val colorShiftGlProgram: GlProgramShiftOrderAndConvertToYUV by GlResourceDelegate(this, ExportResources.COLOR_SHIFT_PROGRAM)
    private val shapeDraw: GlProgramShapeDraw by GlResourceDelegate(this, ExportResources.SHAPE_DRAW)

    private lateinit var outputStream: OutputStream

    private var jpegQuality = 0

    /* final output size */
    private var outputWidth = 0
    private var outputHeight = 0

    /* chunk size for the output */
    private var chunkWidth = 0
    private var chunkHeight = 0

    private var chunkColumns = 0
    private var chunkRows = 0

    private var previewScale = 1f

    /**
     * Shared scratch buffer for every native write and read call.
     */
    private val chunkBuffer = ByteArray(8192)

    /**
     * Total number of chunks to process.
     */
    private var chunkCount = 0

    /* small images are compressed in one piece without chunking */
    private var isSmallImage = false

    // if we store image temporarily then this is not null
    private var tempFile: File? = null

    override fun startChunkBench() {
    }

    override fun interruptChunkBench() {
    }

    override fun startExport() {
        // make sure the one-time export setup has run
        exportInit

        cropRect = transformSettings.getTransformedCropRect(
            transformSettings.getTransformationMatrix()
        )

        // use a fifth of the available memory
        val availableMB = SingleThreadFactory.availableMemory() / 5

        // query the texture size limitation once
        if (GlTexture2.maxTextureSize == 0) {
            val values = IntArray(1)
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, values, 0)
            GlTexture2.maxTextureSize = values[0]
            GlTexture2.maxUsableTextureSize = min(values[0], GlTexture2.textureSizeLimit)
        }
        val maxTextureSize = GlTexture2.maxTextureSize.toLong()
        // Largest side of a square whose diagonal fits in the texture limit, halved again.
        // Example: limit 4096 gives sqrt(4096 * 4096 / 2) = 2896.3, floored to 2896, halved to
        // 1448.
        val maxTex = floor(
            sqrt(maxTextureSize * maxTextureSize / 2.0)
        ) / 2.0

        // calculate cuts
        jpegQuality = saveSettings.jpegQuality

        if (transformSettings.computeCropAspect().isFixed) {
            outputWidth = transformSettings.computeCropAspect().width
            outputHeight = transformSettings.computeCropAspect().height
            // Source pixels per output pixel when the aspect fixes the output size. Example: crop
            // width 2000 and output width 1000 give 2.0, so a 500 px chunk spans 1000 source px.
            previewScale =
                cropRect.width().roundToInt().toFloat() / outputWidth.toFloat()
        } else {
            outputWidth = cropRect.width().roundToInt()
            outputHeight = cropRect.height().roundToInt()
            previewScale = 1f
        }

        // if the size is small then the output is written in one piece
        isSmallImage = outputWidth < 64 || outputHeight < 64
        if (isSmallImage) {
            chunkColumns = 1
            chunkRows = 1
            chunkWidth = outputWidth
            chunkHeight = outputHeight
        } else {
            // Never fewer than 3 columns. Example: width 4000 with maxTex 1448 gives ceil(2.76) =
            // 3.
            chunkColumns = max(
                ceil(outputWidth / maxTex).toInt(), 3
            )
            // Ratio of the RGBA size of the output to a fifth of the available memory; more memory
            // pressure gives more rows.
            val by =
                (outputWidth
                        * outputHeight
                        * 4.0 /* 4 bytes per pixel */
                        / availableMB)
            // take at least 3 chunks.
            chunkRows = max(ceil(by).toInt(), 3)

            chunkHeight =
                ceil(outputHeight.toFloat() / chunkRows.toFloat()).toInt()
            if (outputWidth % 8 == 0) {
                // The outputWidth is mod 8 == 0.
                // We only need to care that our chunkHeight is modulo 8.
                chunkWidth = ceil(outputWidth.toFloat() / chunkColumns.toFloat()).toInt()
                val modulo = 8
                // Rounds up to the next multiple of 8, e.g. 333 becomes 336; the outer % keeps an
                // exact multiple unchanged.
                chunkHeight += (modulo - chunkHeight % modulo) % modulo
            } else {
                chunkWidth = ceil(outputWidth.toFloat() / chunkColumns.toFloat()).toInt()

                val modulo = 64
                // Without width alignment the height is rounded up to a multiple of 64, e.g. 500
                // becomes 512. One step of 64 is taken back if that exceeds maxTex.
                chunkHeight += (modulo - chunkHeight % modulo) % modulo
                if (chunkHeight > maxTex) {
                    chunkHeight -= modulo
                }
                // Rounding up can leave the rows covering more than the output, so the row count
                // is recomputed from the rounded height.
                if (chunkRows * chunkHeight > outputHeight) {
                    chunkRows =
                        ceil(outputHeight.toFloat() / chunkHeight.toFloat()).toInt()
                }
            }
        }
        chunkCount = chunkRows * chunkColumns

        // if small then the image is written to a temporary file first.
        // otherwise the chunks are written directly into the output stream.
        if (!isSmallImage) {
            // if the image is not small then we use a dump file for the header
            val dumpFile = FileUtils.createTempFile()

            // The native header goes to a temporary file first so writeExif can merge the source
            // EXIF with it into the real output stream.
            FileOutputStream(dumpFile).use {
                writeHeader(
                    outputStream = it,
                    tempBuffer = chunkBuffer,
                    outputWidth = outputWidth,
                    outputHeight = outputHeight,
                    chunkWidth = chunkWidth,
                    chunkHeight = chunkHeight,
                    quality = jpegQuality
                )
            }

            FileInputStream(dumpFile).use { dumpInput ->
                // write exif data to it, orientation 1 means no further rotation
                val exif = saveSettings.exifData
                // Pixels are exported already transformed, so no viewer must rotate them again.
                exif.attributes[ExifTag.ORIENTATION] = 1.toShort()
                val outputUri = saveState.outputUri!!
                // Without an output stream the export cannot go on.
                outputStream = UriHelper.openOutputStream(outputUri)
                    ?: run {
                        dumpFile.delete()
                        throw IllegalStateException("Output stream could not be opened for $outputUri")
                    }

                Decoder.getInputStream(loadSettings.source).use { inputStream ->

                    // copy input exif to output
                    exif.writeExif(inputStream, dumpInput, outputStream, false)
                }
                val sourceUri = loadSettings.source
                // This only logs a warning; the export goes on either way.
                if (sourceUri != null && e_2.u0(sourceUri) && !e_2.k()) {
                    Log.w(
                        "ExifUtils",
                        "To preserve GPS-IFD tags in the exported image, ACCESS_MEDIA_LOCATION permission is required.\nhttps://developer.android.com/training/data-storage/shared/media#media-location-permission"
                    )
                }
            }
            dumpFile.delete()
        } else {
            // small images are written to a temporary file first
            tempFile = FileUtils.createTempFile()
            outputStream = tempFile!!.outputStream()
        }
    }

    override fun finishingExport() {
        if (isSmallImage) {
            /**
             * The image is complete in the temporary file,
             * copy it with the exif data to the output uri.
             */
            outputStream.close()

            val exif = saveSettings.exifData
            exif.attributes[ExifTag.ORIENTATION] = 1.toShort()
            UriHelper.openOutputStream(saveState.outputUri!!).use { output ->
                FileInputStream(tempFile!!).use { tempInput ->
                    Decoder.getInputStream(loadSettings.source).use { inputStream ->
                        exif.writeExif(inputStream, tempInput, output, true)
                    }
                }
            }
            val sourceUri = loadSettings.source
            if (sourceUri != null && e_2.u0(sourceUri) && !e_2.k()) {
                Log.w(
                    "ExifUtils",
                    "To preserve GPS-IFD tags in the exported image, ACCESS_MEDIA_LOCATION permission is required.\nhttps://developer.android.com/training/data-storage/shared/media#media-location-permission"
                )
            }
            tempFile?.delete()
        } else {
            // Written once, after every chunk has been streamed.
            writeEOF(outputStream, chunkBuffer)
            outputStream.flush()
            outputStream.close()
        }
    }

    override fun processChunk(chunkCounter: Int): ProcessingPhase {

        // Chunks run row by row: counter 7 with 3 columns is row 2, column 1.
        val chunkRow = chunkCounter / chunkColumns
        val chunkColumn = chunkCounter.rem(chunkColumns)

        val scaledChunkWidth = chunkWidth.toFloat() * previewScale
        val scaledChunkHeight = chunkHeight.toFloat() * previewScale

        // Chunk bounds in source coordinates, offset by the crop origin and scaled by
        // previewScale.
        val x1: Float = (chunkColumn.toFloat() * scaledChunkWidth) + cropRect.left
        val y1: Float = (chunkRow.toFloat() * scaledChunkHeight) + cropRect.top
        val x2: Float = scaledChunkWidth + x1
        val y2: Float = scaledChunkHeight + y1

        val chunkRect = FloatRect.obtain(x1, y1, x2, y2)

        // render up only the chunk
        // we have to render this with all current viewParams
        val renderTexture = requestTile(chunkRect, previewScale)

        val tempPre = previewChunkRect
        // flip the rect vertically for the preview
        chunkRect.set(chunkRect.left, chunkRect.bottom, chunkRect.right, chunkRect.top)

        tempPre.setShape(chunkRect, cropRect)

        // The rect is not used after setShape, so it goes back to the pool here.
        chunkRect.recycle()

        if (renderTexture == null) {
            // No tile was rendered; INIT_PHASE is returned instead of advancing.
            return ProcessingPhase.INIT_PHASE
        }

        // A small image is a single chunk, drawn and compressed whole, so DONE follows its only
        // call.
        if (isSmallImage) {
            // save the image directly
            prepareTexture.drawTexture(renderTexture, outputWidth, outputHeight)

            // store the texture
            prepareTexture.toBitmap().compress(
                Bitmap.CompressFormat.JPEG, jpegQuality, outputStream
            )
            return ProcessingPhase.DONE
        }

        // Size is passed as (chunkHeight, chunkWidth), the reverse of the (width, height) order
        // used for the preview texture below.
        prepareTexture.setSize(chunkHeight, chunkWidth)

        try {
            prepareTexture.startRecord(0, true)

            with(colorShiftGlProgram) {
                // push the chunk texture pxs to another program to
                // swap them and convert them into YUV Space
                useProgram()
                // -1 means the uniform location has not been looked up yet; it is cached after the
                // first chunk.
                if (imageUniformHandle == -1) {
                    imageUniformHandle = getUniform("u_image")
                }
                renderTexture.bindTexture(imageUniformHandle, GLES20.GL_TEXTURE0)
                blitToViewPort()
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        } finally {
            // Recording stops in finally so the framebuffer is released even if drawing throws.
            prepareTexture.stopRecord()
        }

        previewTexture.setSize(
            showState.viewRect.width(),
            showState.viewRect.height()
        )

        try {
            previewTexture.startRecord(0, false)

            previewChunkRect.enable(shapeDraw)
            // Render the render texture to a crop preview of the target
            // to see the progress of the rendering.
            shapeDraw.inputTexture = renderTexture
            previewChunkRect.draw()
            previewChunkRect.disable()
        } catch (exp: Exception) {
            exp.printStackTrace()
        } finally {
            previewTexture.stopRecord()
        }

        // Reports chunks done so far, counting from 1.
        progressState.updateProgress(
            chunkCount,
            chunkCounter + 1
        )

        updatePreviewTexture(previewTexture)

        // read the converted chunk from the frame buffer
        val texture = prepareTexture
        // The read must come from the converted chunk, so its framebuffer and full viewport are
        // bound first.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, texture.frameBufferHandle)
        val viewport = texture.viewport
        viewport.setSize(texture.textureWidth, texture.textureHeight)
        viewport.enable(true)

        // Blocks until all GL work has finished so the read sees the completed chunk.
        GLES20.glFinish()
        readChunkInSwappedOrder(outputStream, chunkBuffer)

        GlErrors.checkGlError()

        // Important to not affect the BackBuffer in any way
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)

        viewport.disable()

        // The last index is chunkCount - 1; only that chunk ends the export.
        return if (chunkCounter < chunkCount - 1)
            ProcessingPhase.PROCESSING else ProcessingPhase.DONE
    }

    /**
     * Writes the JPEG header for an image of the given size made of chunks.
     */
    private external fun writeHeader(
        outputStream: OutputStream,
        tempBuffer: ByteArray,
        outputWidth: Int,
        outputHeight: Int,
        chunkWidth: Int,
        chunkHeight: Int,
        quality: Int
    )

    /**
     * Writes the end of the JPEG stream.
     */
    private external fun writeEOF(outputStream: OutputStream, tempBuffer: ByteArray)

    private external fun readChunkInSwappedOrder(
        outputStream: OutputStream,
        tempBuffer: ByteArray
    )

    companion object {
        private val exportInit: Unit by lazy(ExportResources.EXPORT_INIT)
    }
}
