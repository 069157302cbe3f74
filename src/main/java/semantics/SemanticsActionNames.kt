package semantics

// Binding (README, "The Compose binding"): Compose UI's semantics receiver, configuration and actions.

typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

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
