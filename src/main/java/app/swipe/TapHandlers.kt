package app.swipe

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.compose.indicator.UserInputCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A slider's press handlers (ProgressCoroutine makes kind 1): a press sets the press offset, the
 * pressed position along the track (from the end when the layout is right to left, [rtl], within
 * [maxPx]) less the thumb's raw offset.
 */
class A1_2(
    private val rtl: Boolean,
    private val maxPx: Int,
    private val pressOffset: MutableState<Float>,
    private val rawOffset: State<Float>,
    private val completion: Any?,
    private val kind: Int,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, position: Offset) {
        val to = if (rtl) maxPx - position.x else position.x
        pressOffset.value = to - rawOffset.value
    }
}

/** A slider's tap handlers (ProgressCoroutine makes kind 1): a tap launches its drag (UserInputCoroutine). */
class D1_2(
    private val scope: CoroutineScope,
    private val dragState: androidx.compose.foundation.gestures.DraggableState,
    private val finished: State<*>,
    private val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        scope.launch { UserInputCoroutine(dragState, finished)(this) }
    }
}
