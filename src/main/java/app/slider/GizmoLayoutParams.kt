package app.slider

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import functions.ActionHandler
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

/**
 * The crop ruler's drag: moving a finger by one tick pitch (tickSpacingPx) moves the value by steps
 * the other way (the ticks follow the finger), kept within startDrag..endDrag. Each change goes to
 * onValueChange; a new whole value ticks the view's haptic feedback. The label state is Armed
 * while dragging; at the end pointerHandler gets the value.
 */
internal class GizmoLayoutParams(
    val pointerHandler: ActionHandler,
    val valueState: MutableState<Float>,
    val tickSpacingPx: Float,
    val steps: Int,
    val startDrag: Float,
    val endDrag: Float,
    val context: View,
    val onValueChange: ActionHandler,
    val degreeLabelState: MutableState<ThumbState>,
    val continuation: Continuation<Any?>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectHorizontalDragGestures(
            onDragStart = { degreeLabelState.value = ThumbState.Armed },
            onDragEnd = { finish() },
            onDragCancel = { finish() },
        ) { change, dragAmount ->
            change.consume()
            val old = valueState.value
            val value = (old - dragAmount / tickSpacingPx * steps).coerceIn(startDrag, endDrag)
            if (value != old) {
                valueState.value = value
                if (value.roundToInt() != old.roundToInt()) context.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                onValueChange.invoke(value)
            }
        }
    }

    private fun finish() {
        degreeLabelState.value = ThumbState.Disarmed
        pointerHandler.invoke(valueState.value)
    }
}
