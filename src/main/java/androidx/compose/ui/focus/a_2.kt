package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

// Binding (README, "The Compose binding"): Compose UI's focus modifiers in compiled form:
// a_2.u onFocusChanged, a_2.k focusRequester.
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier =
        modifier.onFocusChanged(onFocusChanged as (FocusState) -> Unit)

    @JvmStatic
    fun k(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}
