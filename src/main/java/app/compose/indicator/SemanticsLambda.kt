/*
 * Supplies two shared semantics blocks: one marks a node with the checkbox role, and the other
 * sets no properties. A code value other than 0 also sets nothing.
 */
package app.compose.indicator

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

class SemanticsLambda(
    val `$$primaryDescription`: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (`$$primaryDescription`) {
            0 -> {
                receiver.role = Role.Checkbox
            }
            1 -> {
                // clearAndSetSemantics: no properties are set
            }
        }
    }

    companion object {
        val SEMANTICS = SemanticsLambda(0)
        val CLEAR_SEMANTICS = SemanticsLambda(1)
    }
}
