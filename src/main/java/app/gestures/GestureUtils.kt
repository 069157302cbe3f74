package app.gestures

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import app.drag.DragGestureBlock

/** The timeline's gesture detection (ProcessorLaunchCoroutine). */
object GestureUtils {
    /** Follows each gesture on [scope] with [gesture], one after the other. */
    suspend fun detect(scope: PointerInputScope, gesture: DragGestureBlock) {
        scope.awaitEachGesture { with(gesture) { follow() } }
    }
}
