/*
 * Adds Compose's pointerInput modifier, taking the gesture block untyped so that Java callers can
 * pass a compiled lambda.
 */
package pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** Binding (README, "The Compose binding"): Compose UI's Modifier.pointerInput(key, block). */
object PointerInputs {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, block: Function2<*, *, *>): Modifier {
        // pointerInput cancels and restarts the block whenever key changes between compositions.
        @Suppress("UNCHECKED_CAST")
        return modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
    }
}
