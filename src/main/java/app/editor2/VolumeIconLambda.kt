package app.editor2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange

/** A clip's body drag moves (releaseGesture, kind 2): the drag amount adds to [moved] (display pixels). */
class VolumeIconLambda(
    private val moved: MutableState<Float>,
    @Suppress("unused") private val kind: Int,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, amount: Float) {
        change.consume()
        moved.value = moved.value + amount
    }
}
