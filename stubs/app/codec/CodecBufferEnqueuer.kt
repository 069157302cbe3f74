// Stands in for the media player's asynchronous codec buffer enqueuer (not public in its library):
// the codec that buffers are queued on, the first error that queueing met, the condition that a
// flush waits on, and the shared lock and pool of message parameters.
package app.codec

import android.media.MediaCodec
import android.os.ConditionVariable
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicReference

class CodecBufferEnqueuer(val codec: MediaCodec) {
    val pendingException = AtomicReference<RuntimeException?>()
    val condition = ConditionVariable()

    companion object {
        @JvmField val QUEUE_LOCK = Any()
        @JvmField val PARAMS_POOL = ArrayDeque<CodecMessageParams>()
    }
}
