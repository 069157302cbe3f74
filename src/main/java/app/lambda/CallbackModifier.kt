package app.lambda

import androidx.compose.foundation.onFocusedBoundsChanged
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates

// Binding (README, "The Compose binding"): the modifier that ComposedModifier's mode 0
// remembers for its callback: foundation's onFocusedBoundsChanged (the callback is told the
// bounds of the focused child, or null), a Modifier.
typealias CallbackModifier = Modifier

@Suppress("UNCHECKED_CAST")
fun CallbackModifier(callback: Function1<*, *>): Modifier =
    Modifier.onFocusedBoundsChanged(callback as (LayoutCoordinates?) -> Unit)
