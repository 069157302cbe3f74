package gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectTapGestures as detectTaps

// Binding (README, "The Compose binding"): Compose foundation's orientation and tap detection.

typealias Orientation = androidx.compose.foundation.gestures.Orientation

object TapGestures {
    /** detectTapGestures with a double-tap handler (null: none) and a tap handler. */
    suspend fun detectTapGestures(scope: PointerInputScope, onDoubleTap: ((Offset) -> Unit)?, onTap: (Offset) -> Unit) =
        scope.detectTaps(onDoubleTap = onDoubleTap, onTap = onTap)
}
