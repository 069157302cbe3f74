/*
 * Applies one effect, chosen by kind, to the value it is invoked with. Kinds 0 and 1 set semantics
 * from the String in target, and any other kind writes an IntSize width into the MutableState<Int>
 * in target. A value of the wrong type makes the casts fail.
 */
package app.swipe

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.IntSize

@Suppress("UNCHECKED_CAST")
private class SemanticsLambda(
    private val kind: Int,
    private val target: Any,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> (p1 as SemanticsPropertyReceiver).paneTitle = target as String
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = target as String
                receiver.role = Role.Image
            }
            // Stores the measured width
            else -> (target as MutableState<Int>).value = (p1 as IntSize).width
        }
    }
}
