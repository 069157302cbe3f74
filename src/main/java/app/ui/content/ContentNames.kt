package app.ui.content

import android.media.MediaFormat
import androidx.compose.foundation.ScrollState
import app.timeline.PlaybackSeeker
import app.timeline.TimelineController
import java.nio.ShortBuffer

// The names that ComposeContentLambda reads on its values: the timeline box's scroll state (f its
// scrolling, b() whether a scroll is in progress, g() its position), the timeline controller's g
// (its playback), a four-argument slot's C (its invoke), and kind 0's audio step (b_2).

val ScrollState.f: ScrollState
    get() = this

fun ScrollState.b(): Boolean = isScrollInProgress

fun ScrollState.g(): Int = value

val TimelineController.g: PlaybackSeeker
    get() = playback

fun Function4<Any?, Any?, Any?, Any?, Any?>.C(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = invoke(p1, p2, p3, p4)

/**
 * The audio step whose chunks ComposeContentLambda's kind 0 processes: [d] stretches the samples, [l]
 * remixes their channels, [e] resamples them from [j]'s rate to [f]'s, with buffers from [i].
 */
class b_2(
    @JvmField val d: AudioStretcher,
    @JvmField val e: AudioResampler,
    @JvmField val f: MediaFormat,
    @JvmField val i: ShortBufferPool,
    @JvmField val j: MediaFormat,
    @JvmField val l: AudioRemixer,
)

/** Stretches [input]'s samples of [channels] channels into [output] (g). */
fun interface AudioStretcher {
    fun g(input: ShortBuffer, output: ShortBuffer, channels: Int)
}

/** Resamples [input] at [inputRate] into [output] at [outputRate] with [channels] channels (i). */
fun interface AudioResampler {
    fun i(input: ShortBuffer, inputRate: Int, output: ShortBuffer, outputRate: Int, channels: Int)
}

/** A channel remix's mode ([a]): 0 two channels to one, 1 as they are, else one channel to two. */
class AudioRemixer(@JvmField val a: Int)

/** Short buffers by name, each kept and handed out again, cleared, while it is large enough (a). */
class ShortBufferPool {
    private val buffers = HashMap<String, ShortBuffer>()

    fun a(size: Int, name: String): ShortBuffer {
        val kept = buffers[name]
        if (kept != null && kept.capacity() >= size) {
            kept.clear()
            kept.limit(size)
            return kept
        }
        val buffer = ShortBuffer.allocate(size)
        buffers[name] = buffer
        return buffer
    }
}
