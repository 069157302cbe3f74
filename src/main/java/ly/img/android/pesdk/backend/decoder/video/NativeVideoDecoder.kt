package ly.img.android.pesdk.backend.decoder.video

import android.media.MediaCodec
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import android.view.Surface
import license.AppContext
import ly.img.android.pesdk.backend.decoder.VideoSource
import java.util.TreeSet
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The device codec that decodes the first video track of a [VideoSource] onto a surface. The
 * decode loop (the video texture's) drives it: it queues input with [queueInput], takes the
 * output from [mediaDecoder] and keeps the timing fields; [releaseLock] guards the codec against
 * [release].
 */
class NativeVideoDecoder(source: VideoSource) {

    /** A new source replaces the extractor and, with a surface, the codec. */
    var source: VideoSource = source
        set(value) {
            releaseLock.withLock {
                field = value
                closeCodec()
                extractor.release()
                openExtractor()
                if (outputSurface != null) {
                    initDecoder()
                }
            }
        }

    lateinit var extractor: MediaExtractor
    var mediaDecoder: MediaCodec? = null
    val bufferInfo = MediaCodec.BufferInfo()

    /** The format that the codec puts out (the track's until the codec tells its own). */
    lateinit var currentFormat: VideoSource.FormatInfo
    var inputAvailable = true
    var outputAvailable = true
    var timeOutRetries = 0
    var isReleased = false
    val releaseLock = ReentrantLock(true)
    var lastPresentationTimeInUs = -1L

    /** Added to a requested time before the frame at or after it is looked for. */
    var frameFetchOffsetInMicro = 0L

    /** The presentation times of the frames put out since the source was opened. */
    val seekTimingsInUs = TreeSet<Long>()

    private var outputSurface: Surface? = null
    private var trackIndex = -1

    init {
        openExtractor()
    }

    private fun openExtractor() {
        val newExtractor = MediaExtractor()
        try {
            newExtractor.setDataSource(AppContext.getContext(), source.uri, null)
        } catch (e: Exception) {
            newExtractor.release()
            throw e
        }
        trackIndex = (0 until newExtractor.trackCount).firstOrNull {
            newExtractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true
        } ?: run {
            newExtractor.release()
            throw IllegalArgumentException("No video track in ${source.uri}")
        }
        newExtractor.selectTrack(trackIndex)
        extractor = newExtractor
        currentFormat = VideoSource.parseFormatInfo(newExtractor.getTrackFormat(trackIndex), trackIndex)
        seekTimingsInUs.clear()
        lastPresentationTimeInUs = -1L
        inputAvailable = true
        outputAvailable = true
    }

    private fun closeCodec() {
        mediaDecoder?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                // A codec in its error state can't be stopped; it is released below all the same.
            }
            it.release()
        }
        mediaDecoder = null
    }

    /** (Re)creates the codec for the track, rendering onto the surface set last. */
    fun initDecoder() {
        closeCodec()
        val format = extractor.getTrackFormat(trackIndex)
        val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
        try {
            codec.configure(format, outputSurface, null, 0)
            codec.start()
        } catch (e: Exception) {
            codec.release()
            throw e
        }
        mediaDecoder = codec
        inputAvailable = true
        outputAvailable = true
    }

    /**
     * Hands the codec the next sample of the track.
     *
     * @return 1 when a sample was queued, 0 when the track ended (the end of stream is queued), 3
     * when the codec had no input buffer free in time.
     */
    fun queueInput(decoder: MediaCodec): Int {
        val index = decoder.dequeueInputBuffer(INPUT_TIMEOUT_US)
        if (index < 0) {
            return 3
        }
        val buffer = decoder.getInputBuffer(index) ?: return 3
        val size = extractor.readSampleData(buffer, 0)
        return if (size < 0) {
            decoder.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            0
        } else {
            decoder.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
            extractor.advance()
            1
        }
    }

    /** Moves the input to the sync frame at or before the time; the codec drops what it holds. */
    fun seekTo(timeInUs: Long) {
        releaseLock.withLock {
            if (isReleased) {
                return
            }
            extractor.seekTo(timeInUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            mediaDecoder?.flush()
            inputAvailable = true
            outputAvailable = true
            lastPresentationTimeInUs = -1L
        }
    }

    /** The codec renders onto this surface from now on (a new codec is made for a new surface). */
    fun setSurface(surface: Surface?) {
        releaseLock.withLock {
            if (isReleased || surface === outputSurface) {
                return
            }
            outputSurface = surface
            if (surface != null) {
                initDecoder()
            } else {
                closeCodec()
            }
        }
    }

    fun getFormat(): VideoSource.FormatInfo = currentFormat

    /** The frame height that the track stores, before any rotation. */
    fun getOriginalHeight(): Int {
        val format = extractor.getTrackFormat(trackIndex)
        return if (format.containsKey(MediaFormat.KEY_HEIGHT)) format.getInteger(MediaFormat.KEY_HEIGHT) else 0
    }

    /** Whether the device has a decoder for the track's format. */
    val supportStatus: SupportStatus
        get() {
            val format = extractor.getTrackFormat(trackIndex)
            val decoder = MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(format)
            return if (decoder != null) SupportStatus.SUPPORTED else SupportStatus.UNSUPPORTED
        }

    /** What the track's crop window leaves off each side of the stored frame, in pixels (0 without one). */
    val cropLeft: Int get() = cropMargin("crop-left", -1)
    val cropTop: Int get() = cropMargin("crop-top", -1)
    val cropRight: Int get() = cropMargin("crop-right", currentFormat.width)
    val cropBottom: Int get() = cropMargin("crop-bottom", currentFormat.height)

    /** A left or top edge (size -1) is its own margin; a right or bottom one is counted from the frame's size. */
    private fun cropMargin(key: String, size: Int): Int {
        val format = extractor.getTrackFormat(trackIndex)
        if (!format.containsKey(key)) return 0
        val edge = format.getInteger(key)
        return if (size < 0) edge else size - 1 - edge
    }

    fun release() {
        releaseLock.withLock {
            if (isReleased) {
                return
            }
            isReleased = true
            closeCodec()
            extractor.release()
        }
    }

    private companion object {
        const val INPUT_TIMEOUT_US = 1000L
    }
}
