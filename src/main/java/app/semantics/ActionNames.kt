package app.semantics

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey

// Binding: a focusable's semantics action (SemanticsApplier): SemanticsAction is Compose
// UI's AccessibilityAction of a block that answers whether it worked; SemanticsKeys.focusValueKey
// the request-focus action's key.
typealias SemanticsAction = AccessibilityAction<() -> Boolean>

object SemanticsKeys {
    val focusValueKey: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.RequestFocus
}
