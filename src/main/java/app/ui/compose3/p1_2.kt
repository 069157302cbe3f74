package app.ui.compose3

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

// Binding (README, "The Compose binding"): foundation's detectTapGestures under
// app.ui.compose3.p1_2.d in its defaults-mask form as ProgressCoroutine calls it: a press handler (a
// suspend lambda of a press scope and its position, in compiled form) and a tap handler (mask 3: no
// double tap, no long press).
object p1_2 {
    @Suppress("UNCHECKED_CAST")
    suspend fun d(
        scope: PointerInputScope,
        onPress: Any,
        onTap: Function1<Offset, Any?>?,
        mask: Int,
    ) = scope.detectTapGestures(
        onPress = onPress as suspend PressGestureScope.(Offset) -> Unit,
        onTap = onTap?.let { tap -> { position: Offset -> tap(position); Unit } },
    )
}
