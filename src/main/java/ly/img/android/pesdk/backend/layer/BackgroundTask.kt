/*
 * Runs one background job, chosen by mode, against a target object. The jobs are: rendering a text
 * layer into its canvas texture, scaling a watermark bitmap, loading the newest DCIM photo as a
 * gallery preview, building an audio waveform, or draining the add and remove queues of a page
 * item or a recyclable list. Each constructor fixes mode and target, and run() casts target to the
 * type that mode expects, so a mismatched pair fails with ClassCastException. Results go back by
 * changing the target's fields and flagging it for redraw. Main-thread reads and writes go through
 * ThreadUtils.runOnMainThreadAndWait, which blocks this task until they finish.
 */
package ly.img.android.pesdk.backend.layer

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.SystemClock
import android.provider.MediaStore
import androidx.camera.extensions.internal.sessionprocessor.e_2
import license.AppContext
import app.gl.GLRenderThread as GlThread
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import ly.img.android.pesdk.backend.operator.rox.RoxWatermarkOperation
import ly.img.android.pesdk.ui.activity.widgets.buttons.GalleryButton
import ly.img.android.pesdk.ui.panels.PanelIconFactory
import ly.img.android.pesdk.ui.widgets.AudioPlayWindowSliderView
import ly.img.android.pesdk.utils.BitmapUtils
import ly.img.android.pesdk.utils.PageItem
import ly.img.android.pesdk.utils.PictureCacheLoadTask
import ly.img.android.pesdk.utils.ThreadUtils
import recycling.RecyclableList
import time.TimeConversion

class BackgroundTask : PictureCacheLoadTask {

    /**
     * Selects the branch of run(): 0 is TextLayerRenderer, 1 is RoxWatermarkOperation, 2 is
     * GalleryButton, 3 is AudioPlayWindowSliderView, 4 is PageItem, and any other value is
     * RecyclableList.
     */
    val mode: Int
    /**
     * The object the chosen branch works on and writes its results into; it is cast to the type
     * the mode requires.
     */
    val target: Any?

    constructor(groupId: String, mode: Int, target: Any?) : super(groupId, 0) {
        this.mode = mode
        this.target = target
    }

    /**
     * Names the task group after the operation's identity hash, so each watermark operation gets
     * its own group name; mode is fixed to 1.
     */
    constructor(operation: RoxWatermarkOperation) : super("WatermarkRenderer${System.identityHashCode(operation)}") {
        this.mode = 1
        this.target = operation
    }

    /** Runs the task at once on the calling thread (RoxWatermarkOperation renders its watermark so). */
    fun runSynchronous() = run()

    /** Loads again (invalidate, under the gallery button's name). */
    fun c() = invalidate()

    override fun run() {
        when (mode) {
            0 -> {
                // renderLock is taken before anything else and released in the outermost finally,
                // after onSetupTask has been released.
                target as TextLayerRenderer
                target.renderLock.lock()
                try {
                    try {
                        // Before setup is done nothing is drawn, but the finally below still marks
                        // the texture invalid and releases onSetupTask.
                        if (target.isSetupDone) {
                            val text = target.textMeasurer.bounds
                            text.prepare()
                            val textBounds = text.obtainBounds()
                            // Each side is clamped to 1..2048, so a requested 4000×0 becomes
                            // 2048×1.
                            val safeWidth = target.requestedTextureSize[0].coerceIn(1, 2048)
                            val safeHeight = target.requestedTextureSize[1].coerceIn(1, 2048)
                            if (safeWidth >= 1 && safeHeight >= 1) {
                                val texture = target.glTexture.apply {
                                    setSize(safeWidth, safeHeight)
                                }
                                val canvas = texture.surfaceCanvas()
                                if (canvas != null) {
                                    try {
                                        // Clears the reused texture to transparent so earlier text
                                        // does not remain under the new drawing.
                                        canvas.drawColor(0x0, PorterDuff.Mode.CLEAR)
                                        // Maps text-bounds coordinates onto the texture size so
                                        // the measured text fills the whole canvas.
                                        val scaleX = safeWidth / textBounds.width()
                                        val scaleY = safeHeight / textBounds.height()
                                        canvas.scale(scaleX, scaleY)
                                        target.drawTextWithOutline(canvas, target.textSettings.stickerConfig, text)
                                    } finally {
                                        // The canvas is unlocked even if drawing throws.
                                        texture.unlockCanvas()
                                    }
                                }
                                target.needsRedraw = true
                            }
                            textBounds.recycle()
                        }
                    } finally {
                        // Runs whether or not rendering succeeded, so whatever waits on
                        // onSetupTask is released in every case.
                        target.textureValid = false
                        target.onSetupTask.release()
                    }
                } finally {
                    target.renderLock.unlock()
                }
            }
            1 -> {
                target as RoxWatermarkOperation
                val watermark = target.watermarkSettings
                // Without a watermark image the task ends without touching isRendered.
                val image = watermark.image ?: return
                // The image size is stored in overridePosition on the first run and reused on
                // later runs.
                val imageSize = target.overridePosition ?: image.size.also { target.overridePosition = it }
                val aspectRatio = imageSize.aspectRatio.toFloat()

                // The longer side of the watermark equals the shorter view side times sizeValue2.
                // For example, a 1000×800 view with sizeValue2 0.5 gives a diameter of 400; aspect
                // 2 then yields 400×200 and aspect 0.5 yields 200×400.
                val diameter = min(target.lastWidth, target.lastHeight) * target.watermarkSettings.sizeValue2
                val width: Float
                val height: Float
                if (aspectRatio > 1) {
                    width = diameter
                    height = diameter / aspectRatio
                } else {
                    width = aspectRatio * diameter
                    height = diameter
                }
                val outImage = image.getBitmap(width.roundToInt(), height.roundToInt(), true)
                if (outImage != null) {
                    // On the GL thread the bitmap is uploaded directly; from any other thread it
                    // is posted for a later upload.
                    if (Thread.currentThread() is GlThread) {
                        target.watermarkTexture.setBitmap(outImage)
                    } else {
                        target.watermarkTexture.postBitmap(outImage)
                    }
                    target.isReady = true
                    target.flagAsDirty()
                }
                // isRendered is cleared whether or not a bitmap was produced.
                target.isRendered = false
            }
            2 -> {
                target as GalleryButton
                val previewSize = ThreadUtils.runOnMainThreadAndWait { target.dpi }
                val projection = arrayOf(MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN)
                var image: Bitmap? = null
                var lastImageOrientation = 0
                // Rows come newest first by DATE_TAKEN, so the first accepted row is the most
                // recent photo.
                val cursor: Cursor? = AppContext.getContext().contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC")

                cursor?.use {
                    if (it.count > 0) {
                        it.moveToFirst()
                        do {
                            val imageLocation = it.getString(1)
                            // The orientation is read for every visited row before filtering, so
                            // if no row is accepted it holds the last visited row's value.
                            lastImageOrientation = e_2.i0(imageLocation)

                            // Only paths that contain DCIM (case-sensitive) and exist on disk are
                            // accepted; continue moves on to the next row.
                            if (!imageLocation.contains("DCIM", false) || !File(imageLocation).exists()) {
                                continue
                            }

                            image = BitmapUtils.decodeSquareBitmap(previewSize, imageLocation)
                            break
                        } while (it.moveToNext())
                    }
                }
                // The preview is set on the main thread; image stays null when no row qualified or
                // the query returned no cursor.
                ThreadUtils.runOnMainThreadAndWait { target.setPreview(image, lastImageOrientation) }
            }
            3 -> {
                target as AudioPlayWindowSliderView
                target.drawLock.lock()
                try {
                    val audioHolder = target.audioSourceHolder
                    // A missing holder, a missing source, or a video shorter than the trim minimum
                    // leaves a single-sample waveform and redraws.
                    if (audioHolder == null || target.audioSource == null || AudioPlayWindowSliderView.videoStateOf(target).getDurationNano() < AudioPlayWindowSliderView.trimSettingsOf(target).getMinTime()) {
                        //No audio available (also while the video is shorter than the trim's minimal length)
                        target.waveformSamples = ShortArray(1)
                        target.invalidate()
                        return
                    }

                    // Polls the view width on the main thread until it is positive: one read plus
                    // up to ten retries. The counter only drops while the view is attached and the
                    // width is still not positive.
                    var tries = 10
                    var work = 0

                    do {
                        work = ThreadUtils.runOnMainThreadAndWait { target.width }
                    } while (target.attached && work <= 0 && tries-- > 0)

                    if (work <= 0) {
                        //No audio available
                        target.waveformSamples = ShortArray(1)
                        return
                    }
                    val audioSource = target.audioSource ?: return
                    val duration =
                        audioSource.fetchFormatInfo()?.durationInNanoseconds ?: return
                    // Durations of 0 or 1 ns end the task without building a waveform.
                    if (duration <= 1) {
                        return
                    }
                    val durationInSec = TimeConversion.convert(duration, TimeUnit.NANOSECONDS, TimeUnit.SECONDS).toInt()
                    // The result is used as samples per second, at least 10. For example, a value
                    // of 50 and a 3 s duration give 150 samples and a 5-element read buffer.
                    val nanosecondsPerSample: Int = max(10, ((1000 * 1000 * 1000) / AudioPlayWindowSliderView.nanosecondsPerPixelOf(target) / (target.waveformPaint.strokeWidth * 7.0f)).roundToInt())
                    val sampleCount = max(nanosecondsPerSample * durationInSec, 0)
                    val data = ShortArray(sampleCount)
                    val shortData = ShortArray(max(nanosecondsPerSample / 10, 2))
                    // timeToSampleRatio is samples per nanosecond, so 50 gives 5e-8.
                    target.timeToSampleRatio = nanosecondsPerSample.toDouble() / (1000 * 1000 * 1000)
                    // The array is published before it is filled, so the periodic invalidations
                    // draw the waveform as it grows.
                    target.waveformSamples = data
                    val samplesReadPerFrame = nanosecondsPerSample
                    var lastUiUpdateTime = SystemClock.uptimeMillis() + 100
                    // amplitudeDivisor starts at 500 and rises to the largest absolute sample
                    // seen.
                    target.amplitudeDivisor = 500

                    val readLimit = PanelIconFactory.readLimit(duration, nanosecondsPerSample)
                    var index = 0
                    var offset: Long = 0
                    while (offset < readLimit) {
                        // readData returns the next offset, and the loop ends once that offset
                        // reaches readLimit.
                        offset = audioHolder.readData(shortData, offset, samplesReadPerFrame, 1)
                        if (index < sampleCount - 1) {
                            shortData.forEach {
                                val absValue = abs(it.toInt())
                                // Once the array is full the rest of this chunk is skipped;
                                // return@forEach only moves on to the next element.
                                if (index > sampleCount - 1) {
                                    return@forEach
                                }
                                // Stored values are absolute amplitudes of at least 1.
                                data[index++] = max(absValue, 1).toShort()
                                target.amplitudeDivisor = max(absValue, target.amplitudeDivisor)
                            }
                        }
                        // About every 100 ms the view is invalidated; the task stops early if the
                        // view has detached or holds a different audio holder.
                        if (lastUiUpdateTime < SystemClock.uptimeMillis()) {
                            if (audioHolder != target.audioSourceHolder || !target.attached) {
                                return
                            }
                            target.postInvalidate()
                            lastUiUpdateTime = SystemClock.uptimeMillis() + 100
                        }
                    }
                    target.postInvalidate()
                    // The holder is released only after the read loop completes.
                    audioHolder.release()
                } finally {
                    target.drawLock.unlock()
                }
            }
            4 -> {
                target as PageItem
                cache@ while (true) {
                    // Drains addQueue completely, then removeQueue, passing each item with the
                    // flag true.
                    val item = target.addQueue.poll() ?: break@cache
                    target.add(item, true)
                }
                onEvict@ while (true) {
                    val item = target.removeQueue.poll() ?: break@onEvict
                    target.remove(item, true)
                }
            }
            else -> {
                target as RecyclableList
                cache@ while (true) {
                    val item = target.addQueue.poll() ?: break@cache
                    target.add(item, true)
                }
                onEvict@ while (true) {
                    val item = target.removeQueue.poll() ?: break@onEvict
                    try {
                        target.lock.writeLock().lock()
                        // Clears only the first slot whose referent is the same instance as item,
                        // while the write lock is held.
                        for (i in target.references.indices) {
                            if (target.references[i]?.get() === item) {
                                target.references[i] = null
                                break
                            }
                        }
                        target.lock.writeLock().unlock()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
