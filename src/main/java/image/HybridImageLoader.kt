package image

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusEvent

// Binding (README, "The Compose binding"): the modifier that app.lambda.ComposedModifier's
// mode 2 remembers for its callback: Compose UI's onFocusEvent (the callback is told each focus
// state), a Modifier.
typealias HybridImageLoader = Modifier

@Suppress("UNCHECKED_CAST")
fun HybridImageLoader(callback: Function1<*, *>): Modifier =
    Modifier.onFocusEvent(callback as (FocusState) -> Unit)
