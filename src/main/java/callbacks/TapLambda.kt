package callbacks

import androidx.compose.ui.geometry.Offset

/** A tap's handler: kind 2 runs [action] (the editor sheet's scrim dismisses the sheet). */
class TapLambda(@JvmField val kind: Int, @JvmField val action: Function0<*>) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        action()
    }
}
