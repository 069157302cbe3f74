package ly.img.engine.internal.android.codec

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Stands in for the engine's video encoder state: the encoders that run, by native engine id, and
 * what an encoder's output callback reads (the release lock and flag, the engine thread, the native
 * service and encoder handles). The stand-in holds no codec: cleanup marks it released.
 */
class VideoEncoderState {
    val releaseLock = ReentrantLock()
    @Volatile
    var isReleased = false
    var engineThread = Handler(Looper.getMainLooper())
    var ndkCodecServiceHandle = 0L
    var encoderHandle = 0

    fun cleanup() {
        releaseLock.withLock { isReleased = true }
    }

    /** The largest size within max that keeps requested's aspect ratio (the camera's codec choice). */
    fun maxButKeepAspect(requested: android.util.Size, max: android.util.Size): android.util.Size {
        val scale = minOf(max.width.toDouble() / requested.width, max.height.toDouble() / requested.height)
        return android.util.Size((requested.width * scale).toInt(), (requested.height * scale).toInt())
    }

    /** Orders sizes by their area. */
    fun compareTo(first: android.util.Size, second: android.util.Size): Int =
        (first.width.toLong() * first.height).compareTo(second.width.toLong() * second.height)

    companion object {
        val runningEncoders = ConcurrentHashMap<Int, VideoEncoderState>()
    }
}
