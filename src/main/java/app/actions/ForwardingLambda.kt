package app.actions

import androidx.compose.ui.geometry.Offset

/** A gesture's handler that hands the gesture's position on to its action (kind 18: a timeline tap). */
class ForwardingLambda(val kind: Int, val action: (Any?) -> Any?) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        action(position)
    }
}
