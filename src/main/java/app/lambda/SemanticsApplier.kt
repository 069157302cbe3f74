/*
 * Writes focus semantics onto a node: the state flag as a boolean property under the fifth shared
 * property key, and a SemanticsAction under focusValueKey whose SemanticsValueReader calls
 * checker.check and then returns the flag.
 */
package app.lambda

import androidx.compose.runtime.MutableState
import app.focus.FocusChecker
import app.semantics.SemanticsAction
import app.semantics.SemanticsKeys
import app.semantics.SemanticsProperties2
import app.semantics.SemanticsPropertyKeys
import app.semantics.SemanticsPropertyReceiver

// Both modes set the same properties; they differ only in the mode given to SemanticsValueReader.
internal class SemanticsApplier(
    private val mode: Int,
    private val state: MutableState<Boolean>,
    private val checker: FocusChecker
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> {
                // The flag is read once here for the property, while the reader reads it again on
                // each call, so the two can differ after the state changes.
                val enabled = state.value
                val props = SemanticsProperties2.properties
                SemanticsPropertyKeys.booleanProperties[receiver, props[4]] = enabled
                val action = SemanticsAction(null, SemanticsValueReader(0, state, checker))
                receiver.set(SemanticsKeys.focusValueKey, action)
            }
            else -> {
                val enabled = state.value
                val props = SemanticsProperties2.properties
                SemanticsPropertyKeys.booleanProperties[receiver, props[4]] = enabled
                val action = SemanticsAction(null, SemanticsValueReader(1, state, checker))
                receiver.set(SemanticsKeys.focusValueKey, action)
            }
        }
    }
}
