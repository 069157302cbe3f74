package app.semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription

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

    /** The semantics properties that compiled-form blocks set by index (1 the progress range, 4 focused). */
    @JvmStatic
    val properties: List<kotlin.reflect.KMutableProperty1<SemanticsPropertyReceiver, *>>
        get() = listOf(SemanticsPropertyReceiver::stateDescription, SemanticsPropertyReceiver::progressBarRangeInfo,
            SemanticsPropertyReceiver::paneTitle, SemanticsPropertyReceiver::liveRegion, SemanticsPropertyReceiver::focused)
}
