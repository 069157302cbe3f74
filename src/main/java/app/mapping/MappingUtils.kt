package app.mapping

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** Binding (README, "The Compose binding"): foundation's tap gestures as app.editor2's pointer block calls them. */
object MappingUtils {
    /** detectTapGestures with a double tap (none when null) and a tap. */
    suspend fun mapTimestamps(scope: PointerInputScope, onDoubleTap: ((Offset) -> Unit)?, onTap: (Offset) -> Unit) =
        scope.detectTapGestures(onDoubleTap = onDoubleTap, onTap = onTap)
}
