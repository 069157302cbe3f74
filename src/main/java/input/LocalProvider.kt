/*
 * Exposes Modifier.pointerInput as a static call whose block takes the pointer scope as an
 * ordinary parameter.
 */
package input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** Binding (README, "The Compose binding"): Modifier.pointerInput(key, block). */
object LocalProvider {
    /**
     * A new key restarts block.
     */
    @JvmStatic
    fun withPointerInput(modifier: Modifier, key: Any?, block: suspend (PointerInputScope) -> Unit): Modifier =
        modifier.pointerInput(key) { block(this) }
}
