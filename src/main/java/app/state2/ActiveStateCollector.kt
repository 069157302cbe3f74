package app.state2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Reports when a pointer goes down and when all pointers are released again,
 * using [loadingState] to avoid repeated calls.
 * When [hasStateCollector] is false the next event is consumed instead.
 */

internal class ActiveStateCollector(
    private val hasStateCollector: Boolean,
    private val onActivate: () -> Unit,
    private val onDeactivate: () -> Unit,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun AwaitPointerEventScope.collect() {
        if (!hasStateCollector) {
            // The Initial pass runs before child handlers, so they receive this event already
            // consumed.
            awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
            return
        }
        // Reacts even when a child has already consumed the down event.
        awaitFirstDown(requireUnconsumed = false)
        // The Final pass sees events after all other handlers.
        var event = awaitPointerEvent(PointerEventPass.Final)
        while (true) {
            // The flag makes onActivate run once per gesture, not once per event.
            if (!loadingState.value) {
                loadingState.value = true
                onActivate.invoke()
            }
            if (!event.changes.any { it.pressed }) break
            event = awaitPointerEvent(PointerEventPass.Final)
        }
        // onDeactivate only runs if the flag is still set, pairing it with onActivate.
        if (loadingState.value) {
            loadingState.value = false
            onDeactivate.invoke()
        }
    }
}
