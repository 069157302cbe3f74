package app.semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role

// Binding (README, "The Compose binding"): Compose UI's semantics properties as the compiled-form
// files set them (SemanticsPropertiesKt). FunctionAdapter kind 3 is the block of a fake semantics
// node that carries a node's role: FakeNodeOwner is that Role (a value class: its value is the role
// itself here), assign sets the receiver's role.
typealias FakeNodeOwner = Role

val FakeNodeOwner.value: Role get() = this

object SemanticsProperties2 {
    /** SemanticsPropertiesKt.setRole: the receiver's role. */
    @JvmStatic
    fun assign(receiver: SemanticsPropertyReceiver, role: Role) {
        receiver.role = role
    }
}
