package app.util4

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import app.frame.FrameScope
import kotlin.coroutines.Continuation

// Binding (README, "The Compose binding"): foundation's awaitEachGesture under the name
// that app.lambda.CollectorJob calls: the block runs once for each gesture (with the gesture's
// FrameScope), a new one starting when all pointers of the last are up. Compose's gesture block may
// call no other suspend function, so the block is handed on in compiled form (receiver and
// continuation).
object ZipUtils {
    @Suppress("UNCHECKED_CAST")
    suspend fun collectWith(scope: PointerInputScope, block: suspend (FrameScope) -> Unit) {
        val run = block as (FrameScope, Continuation<Unit>) -> Any?
        val gesture: (AwaitPointerEventScope, Continuation<Unit>) -> Any? = { pointerScope, continuation ->
            run(FrameScope(pointerScope), continuation)
        }
        scope.awaitEachGesture(gesture as suspend AwaitPointerEventScope.() -> Unit)
    }
}
