// Stand-in for Compose UI's AndroidUiDispatcher, whose constructor is not public: dispatches on
// a Handler's thread, with a frame clock driven by the thread's Choreographer.
package platform

import android.os.Handler
import android.view.Choreographer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

class UiDispatcher(val choreographer: Choreographer, val handler: Handler) : CoroutineDispatcher() {
    val frameClock: FrameClock = FrameClock(choreographer)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    /** Hands the next frame's time (nanoseconds) to the caller. */
    class FrameClock(val choreographer: Choreographer) : AbstractCoroutineContextElement(Key) {
        companion object Key : CoroutineContext.Key<FrameClock>

        suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
            suspendCancellableCoroutine { continuation ->
                val callback = Choreographer.FrameCallback { continuation.resumeWith(runCatching { onFrame(it) }) }
                choreographer.postFrameCallback(callback)
                continuation.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
            }
    }
}
