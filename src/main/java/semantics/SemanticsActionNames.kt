package semantics

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

// Binding (README, "The Compose binding"): Compose UI's semantics receiver, configuration and actions.

typealias SemanticsConfiguration = androidx.compose.ui.semantics.SemanticsConfiguration

typealias AccessibilityAction = androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>

object SemanticsActions {
    @JvmField
    val dismiss = androidx.compose.ui.semantics.SemanticsActions.Dismiss

    @JvmField
    val expand = androidx.compose.ui.semantics.SemanticsActions.Expand

    @JvmField
    val collapse = androidx.compose.ui.semantics.SemanticsActions.Collapse
}

/** The semantics properties that the sheet's compiled blocks set (SemanticsPropertiesKt in compiled form). */
object SemanticsProperties {
    @JvmStatic
    fun setContentDescription(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, description: String?) {
        if (description != null) receiver.contentDescription = description
    }

    @JvmStatic
    fun onClick(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, label: String?, action: (() -> Boolean)?) =
        receiver.onClick(label, action)
}
