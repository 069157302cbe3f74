package app.input.gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

// Binding (README, "The Compose binding"): foundation's tap detection under the timeline's name.

object TapGestures {
    /**
     * `detectTapGestures(onDoubleTap, ..., onTap)` in its defaults-mask form: bit 1 leaves out the
     * double-tap handler (bits 2 and 4, the long press and press handlers, are always left out).
     */
    suspend fun detect(scope: PointerInputScope, onDoubleTap: ((Offset) -> Unit)?, onTap: (Offset) -> Unit, mask: Int) =
        scope.detectTapGestures(onDoubleTap = if (mask and 1 != 0) null else onDoubleTap, onTap = onTap)
}
