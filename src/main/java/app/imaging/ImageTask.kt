/*
 * Acts as a zero-argument function that runs one of many unrelated jobs chosen by taskId, casting
 * the single payload to the type that id expects. invoke handles the simple cases inline and
 * routes the rest. Ids 0, 1, 5, 8, 14, 20 and 22 go to runTask for side effects, 15 and 17 to
 * renderBitmap, 23 to 25 to getItems, and 4 to decodeImage. decodeImage reads bounds and EXIF from
 * peeked copies of the stream before the real decode. A payload of the wrong type for its id fails
 * with ClassCastException.
 */
package app.imaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodec
import android.os.Build
import android.text.TextPaint
import decode.metadata
import decode.preventUpscale
import decode.rawSource
import exif.attributeInt
import exif.rotationDegrees
import java.math.BigInteger
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation
import ly.img.android.pesdk.backend.operator.rox.RoxScreenOperation
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverVideo
import ly.img.android.pesdk.ui.activity.widgets.buttons.GalleryButton
import androidx.exifinterface.media.ExifInterface
import coil.request.DefaultRequestOptions
import coil.decode.ResourceMetadata
import kotlinx.coroutines.Job

class ImageTask(val payload: Any?, val taskId: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Id 16 and any id not listed fall to the last branch, which returns a GalleryButton's
        // measured width.
        return when (taskId) {
            0 -> runTask()
            1 -> runTask()
            // Packs three version parts into one number, with major above minor above patch and
            // each step shifted 32 bits, so 1.2.3 becomes 1·2^64 + 2·2^32 + 3.
            2 -> { val code = payload as license.Version; BigInteger.valueOf(code.major.toLong()).shiftLeft(32).or(BigInteger.valueOf(code.minor.toLong())).shiftLeft(32).or(BigInteger.valueOf(code.patch.toLong())) }
            3 -> (payload as loader.LoaderImpl).lazyDefaults.value as DefaultRequestOptions
            4 -> decodeImage(payload as decode.BitmapDecoder)
            5 -> runTask()
            6 -> { val component = payload as hosts.HostComponent; wrappers.ComponentWrapper(component, 2) }
            7 -> { val handle = payload as datasource.DataHandle; dataadapter.DataAdapter(handle) }
            8 -> runTask()
            // Ids 9 and 10 differ only in which payload type supplies the codec.
            10, 9 -> { val mediaCodec: MediaCodec = if (taskId == 9) (payload as mediacodec.CodecSession).codec else (payload as mediacodec.CodecRunner).codec; codecio.CodecBufferAccess(mediaCodec) }
            11 -> format.FloatFormatter.concat(((payload as share.ShareHandler).primary as Context).packageName, ".flutter.share_provider")
            12 -> { val values = payload as LongArray; values.iterator() }
            13 -> payload
            14 -> runTask()
            17, 15 -> renderBitmap()
            // Clears the layout flag as a side effect before returning the loaded source size.
            18 -> { val layer = payload as ly.img.android.pesdk.backend.layer.TextLayerRenderer; layer.needsLayout = false; layer.stateHandler.getStateModel(LoadState::class.java).sourceSize }
            // True once the show state's weak target has been collected.
            19 -> (payload as ly.img.android.pesdk.backend.layer.base.RenderableLayerBase).getShowState().weakTarget.get() == null
            20 -> runTask()
            // Putting bottom into top and top into bottom flips the screen-sized rect vertically
            // before it becomes the shape. The pooled rect is recycled after setRotatedShape has
            // used it.
            21 -> { val shape = app.editor.config2.GlRect(); val operation = payload as RoxScreenOperation; val width = operation.e.value.width; val rect = app.matrix.FloatRect.obtain(0.0f, 0.0f, width, operation.e.value.height); rect.set(rect.left, rect.bottom, rect.right, rect.top); shape.setRotatedShape(rect, operation.e.value.width, operation.e.value.height, 0.0f); rect.recycle(); shape }
            22 -> runTask()
            23, 24, 25 -> getItems()
            26 -> { val paint = Paint(); val painter = payload as paints.FillPaintSource; paint.isFilterBitmap = true; paint.isAntiAlias = true; paint.color = painter.config.color; paint.style = Paint.Style.FILL; paint }
            27 -> { val font = payload as app.paths.TextMeasure; val paint = TextPaint(); paint.typeface = font.typeface; paint.isAntiAlias = true; paint.isFilterBitmap = true; paint.textAlign = Paint.Align.LEFT; paint }
            else -> { val width = (payload as GalleryButton).measuredWidth; width }
        }
    }

    /**
     * Ids 23 and 24 pick their own layer types, and 25 or any other id falls to the particle
     * presets.
     */
    fun getItems(): List<*> = when (taskId) {
        23 -> (payload as app.obvilix.fonts.BanderoleTextLayer).banderoles
        24 -> (payload as app.obvilix.fonts.RasaTextLayer).assetList
        else -> (payload as app.obvilix.fonts.ParticleObviLix).particlePresets
    }

    fun renderBitmap(): Bitmap {
        // Id 17 returns the payload bitmap unchanged.
        return when (taskId) {
            15 -> {
                val stamp = payload as brush.BrushStamp
                val shader = stamp.settings
                // The radius is the stamp size times its scale, capped at 2048, and the bitmap is
                // twice that on each side. For example, size 100 at scale 1.5 gives radius 150 and
                // a 300 by 300 bitmap.
                val min = min((shader.size * stamp.transform.scale).toFloat(), 2048.0f)
                val d = min * 2.0
                val bitmap = Bitmap.createBitmap(mathutil.MathUtils.roundToInt(d), mathutil.MathUtils.roundToInt(d), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val paint = Paint()
                paint.style = Paint.Style.FILL
                paint.isAntiAlias = true
                // With hardness as the first stop and CLAMP, the first colour fills out to
                // hardness times the radius and then blends to the second colour at the edge.
                // Hardness 0.5 at radius 150 keeps the inner 75 pixels solid.
                paint.shader = RadialGradient(min, min, min, intArrayOf(-1, 16777215), floatArrayOf(shader.hardness.toFloat(), 1.0f), Shader.TileMode.CLAMP)
                canvas.drawCircle(min, min, min, paint)
                bitmap
            }
            else -> payload as Bitmap
        }
    }

    fun runTask(): Unit {
        when (taskId) {
            0 -> (payload as Job).cancel(null)
            // Relaunches this app's launch intent with its package cleared and
            // FLAG_ACTIVITY_CLEAR_TOP as the only flag, which replaces any flags the intent had.
            5 -> (payload as Activity).let { activity ->
                val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                launchIntent?.setPackage(null)
                launchIntent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(launchIntent)
            }
            8 -> (payload as mediacodec.CodecCallback).onResult.invoke(false)
            14 -> (payload as operations.OperationHolder).updater.update()
            20 -> (payload as RoxLoadOperation).let { op ->
                if (!op.editorSaveState.saving) {
                    op.flagAsDirty()
                }
            }
            // Sends Unit to the refresh events; id 22 and any other unlisted id fall to the video
            // progress branch below.
            1 -> (payload as PagerController).refreshEvents.send(Unit)
            else -> (payload as RoxSaverVideo).let { saver ->
                val trimStart = saver.trimSettings.H()
                // A trim end of zero or less counts as untrimmed, so the full video duration
                // becomes the end.
                val trimEnd: Long? = saver.trimSettings.D().takeIf { it > 0L }
                // The duration is kept at least 1 so the fraction below never divides by zero. For
                // example, trim start 2 s with no trim end on a 10 s video gives 8 s, and a
                // progress time of 6 s then gives a fraction of 0.5.
                saver.progressDuration = max((trimEnd ?: saver.videoState.getDurationNano()) - trimStart, 1L)
                val fraction = (saver.progressTime - trimStart).toFloat() / saver.progressDuration
                saver.progressState.u(saver.progressDuration, saver.progressTime)
                // A changing fraction restarts the stall timer. A fraction unchanged for more than
                // 5000 ms turns progress updates off and reports the export as finished.
                if (saver.lasUpdatedProgress != fraction) {
                    saver.lasUpdatedProgress = fraction
                    saver.lasUpdateChangeTime = System.currentTimeMillis()
                } else if (System.currentTimeMillis() - saver.lasUpdateChangeTime > 5000L) {
                    saver.setProgressUpdateEnabled(false)
                    saver.progressState.notifyExportFinish()
                }
                saver.doUpdateProgress()
            }
        }
    }

    /**
     * Decodes in three passes over one buffered source: bounds from a peeked copy, EXIF from
     * another peeked copy, then the real decode that consumes the source. Sampling and density
     * scaling are chosen from the bounds. Any EXIF flip or rotation is applied afterwards by
     * drawing onto a new bitmap.
     */
    private fun decodeImage(decoder: decode.BitmapDecoder): decode.DecodeResult {
        val options = BitmapFactory.Options()
        // Read failures are kept on this wrapper and rethrown after each decode step.
        val safeSource = decode.ExceptionCatchingSource(decoder.source.rawSource())
        val bufferedSource = bytesupport.Buffers.buffer(safeSource)

        // Read only the bounds from a peeked copy so the source can still be decoded below
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(bytesupport.Buffers.buffer(bytestream.PeekSource(bufferedSource)).inputStream(), null, options)
        (safeSource.exception as Exception?)?.let { throw it }
        options.inJustDecodeBounds = false

        val mimeType = options.outMimeType
        // Policy ordinal 0 skips EXIF, 1 reads it only for MIME types in the supported set, and 2
        // always reads it.
        val exifPolicy = enums.EnumOrdinals.ordinal(decoder.exifPolicy)
        val exifData: decode.ExifData = when {
            exifPolicy == 0 -> decode.ExifData.NONE
            exifPolicy == 1 && (mimeType == null || !decode.ExifMimeTypes.supported.contains(mimeType)) -> decode.ExifData.NONE
            exifPolicy == 1 || exifPolicy == 2 -> {
                val exifStream = bytesupport.Buffers.buffer(bytestream.PeekSource(bufferedSource)).inputStream()
                val exifReader = ExifInterface(decode.ExifInputStream(exifStream))
                val orientationExif = exifReader.attributeInt(1, "Orientation")
                // Orientation values 2, 4, 5 and 7 count as flipped, while the rotation comes
                // separately from rotationDegrees.
                val flip = orientationExif == 2 || orientationExif == 7 || orientationExif == 4 || orientationExif == 5
                val rotate: Int = exifReader.rotationDegrees()
                decode.ExifData(rotate, flip)
            }
            else -> throw errors.UnmatchedBranchException(12)
        }
        (safeSource.exception as Exception?)?.let { throw it }

        options.inMutable = false
        val sdkInt = Build.VERSION.SDK_INT
        val decodeOptions = decoder.options
        if (sdkInt >= 26) {
            decodeOptions.colorSpace?.let { compat.BitmapOptionsCompat.setPreferredColorSpace(options, it) }
        }
        options.inPremultiplied = decodeOptions.premultipliedAlpha
        val rotation = exifData.rotationDegrees
        val isFlipped = exifData.isFlipped
        var finalConfig: Bitmap.Config? = decodeOptions.config
        // Flipping or rotating draws onto a new bitmap, which needs a software config
        if ((isFlipped || rotation > 0) && (finalConfig == null || common.Extensions.isHardware(finalConfig))) {
            finalConfig = Bitmap.Config.ARGB_8888
        }
        // RGB_565 is used only when it is allowed, the choice so far is ARGB_8888 and the image is
        // JPEG.
        if (decodeOptions.allowRgb565 && finalConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
            finalConfig = Bitmap.Config.RGB_565
        }
        // On API 26 and up, a source whose bounds report RGBA_F16 keeps that config unless a
        // hardware bitmap was chosen.
        options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && finalConfig != Bitmap.Config.HARDWARE) {
            Bitmap.Config.RGBA_F16
        } else {
            finalConfig
        }

        val declaredType = decoder.source.metadata()
        val context: Context = decodeOptions.context
        val targetSize = decodeOptions.size
        // A resource at original size is not sampled; instead, BitmapFactory scales it from the
        // resource density to the display density.
        if (declaredType is ResourceMetadata && targetSize == imagesize.Size.ORIGINAL) {
            options.inSampleSize = 1
            options.inScaled = true
            options.inDensity = declaredType.density
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else {
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            if (outWidth > 0 && outHeight > 0) {
                // For 90 or 270 degrees the width and height swap, so the target is compared
                // against the image as it will be displayed.
                val rotatedWidth = if (rotation == 90 || rotation == 270) outHeight else outWidth
                val rotatedHeight = if (rotation == 90 || rotation == 270) outWidth else outHeight

                val widthResize = if (targetSize == imagesize.Size.ORIGINAL) rotatedWidth else dimension.Dimensions.toPx(targetSize.width, decodeOptions.scale)
                val heightResize = if (targetSize == imagesize.Size.ORIGINAL) rotatedHeight else dimension.Dimensions.toPx(targetSize.height, decodeOptions.scale)

                // Example with 4000 by 3000, no rotation and a 1000 by 1000 target: width gives
                // highestOneBit(4) = 4 and height gives highestOneBit(3) = 2. Ordinal 0 takes 2
                // and ordinal 1 takes 4, and the result is always a power of two of at least 1.
                val sampleSizeForWidth = Integer.highestOneBit(rotatedWidth / widthResize)
                val sampleSizeForHeight = Integer.highestOneBit(rotatedHeight / heightResize)
                val sampleSize = when (enums.EnumOrdinals.ordinal(decodeOptions.scale)) {
                    0 -> min(sampleSizeForWidth, sampleSizeForHeight)
                    1 -> max(sampleSizeForWidth, sampleSizeForHeight)
                    else -> throw errors.UnmatchedBranchException(12)
                }.coerceAtLeast(1)
                options.inSampleSize = sampleSize
                // This is the scale left after sampling. With sample 2 it is 1000/2000 = 0.5 and
                // 1000/1500 ≈ 0.667, and ordinal 0 keeps 0.667 so both sides reach at least 1000.
                // With sample 4 it is 1.0 and 1.333, and ordinal 1 keeps 1.0 so both sides fit
                // within 1000.
                val scaleX = widthResize / (rotatedWidth.toDouble() / sampleSize.toDouble())
                val scaleY = heightResize / (rotatedHeight.toDouble() / sampleSize.toDouble())
                var finalScale = when (enums.EnumOrdinals.ordinal(decodeOptions.scale)) {
                    0 -> max(scaleX, scaleY)
                    1 -> min(scaleX, scaleY)
                    else -> throw errors.UnmatchedBranchException(12)
                }

                if (decodeOptions.preventUpscale && finalScale > 1.0) {
                    finalScale = 1.0
                }
                // BitmapFactory scales by inTargetDensity over inDensity, so one side is
                // Int.MAX_VALUE and the other carries the ratio. A scale of 0.667 becomes a target
                // of about 0.667 times Int.MAX_VALUE.
                options.inScaled = finalScale != 1.0
                if (options.inScaled) {
                    if (finalScale > 1.0) {
                        options.inDensity = mathutil.MathUtils.roundToInt(Int.MAX_VALUE / finalScale)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = mathutil.MathUtils.roundToInt(Int.MAX_VALUE * finalScale)
                    }
                }
            } else {
                // Unknown bounds leave the image unsampled and unscaled.
                options.inSampleSize = 1
                options.inScaled = false
            }
        }

        // The real decode runs after the peeked reads and consumes and closes the buffered source.
        val bitmap = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
        (safeSource.exception as Exception?)?.let { throw it }

        checkNotNull(bitmap) {
            "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the " +
                    "image data read from the input source (e.g. network, disk, or memory) as it's not " +
                    "encoded as a valid image format."
        }
        val resultWithDisplay = bitmap.apply {
            density = context.resources.displayMetrics.densityDpi
        }

        // The flip is applied before the rotation, both around the bitmap centre. mapRect then
        // finds where the corners land so they can be moved back to the origin.
        val finalBitmap = if (isFlipped || rotation > 0) {
            val matrix = Matrix()

            val pivotX = resultWithDisplay.width / 2f
            val pivotY = resultWithDisplay.height / 2f

            if (isFlipped) {
                matrix.postScale(-1f, 1f, pivotX, pivotY)
            }

            if (rotation > 0) {
                matrix.postRotate(rotation.toFloat(), pivotX, pivotY)
            }

            val mappedBounds = RectF(
                0f,
                0f,
                resultWithDisplay.width.toFloat(),
                resultWithDisplay.height.toFloat()
            )
            matrix.mapRect(mappedBounds)

            // Example: 100 by 50 rotated 90 degrees about (50, 25) maps to x 25..75 and y -25..75,
            // so translating by (-25, 25) fills the new 50 by 100 bitmap.
            if (mappedBounds.left != 0f || mappedBounds.top != 0f) {
                matrix.postTranslate(-mappedBounds.left, -mappedBounds.top)
            }
            val newBitmap = when {
                rotation == 90 || rotation == 270 -> Bitmap.createBitmap(
                    resultWithDisplay.height,
                    resultWithDisplay.width,
                    resultWithDisplay.config ?: Bitmap.Config.ARGB_8888,
                )
                else -> Bitmap.createBitmap(
                    resultWithDisplay.width,
                    resultWithDisplay.height,
                    resultWithDisplay.config ?: Bitmap.Config.ARGB_8888,
                )
            }
            Canvas(newBitmap).drawBitmap(resultWithDisplay, matrix, decode.DecodeUtils.paint)

            // The unrotated bitmap is recycled once it has been drawn, and only the new one is
            // returned.
            resultWithDisplay.recycle()

            newBitmap
        } else {
            resultWithDisplay
        }

        val resources: Resources = context.resources
        val drawable = BitmapDrawable(resources, finalBitmap)
        // The flag is true when the decode was subsampled or density scaled.
        return decode.DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
    }
}
