// Stand-in for Compose UI's AndroidUiDispatcher, whose constructor is not public: dispatches on
// a Handler's thread, with a frame clock element for the thread's Choreographer.
package platform

import android.os.Handler
import android.view.Choreographer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class UiDispatcher(val choreographer: Choreographer, val handler: Handler) : CoroutineDispatcher() {
    val frameClock: FrameClock = FrameClock(choreographer)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    /** The frame clock element that goes into the dispatcher's context. */
    class FrameClock(val choreographer: Choreographer) : AbstractCoroutineContextElement(Key) {
        companion object Key : CoroutineContext.Key<FrameClock>
    }
}
