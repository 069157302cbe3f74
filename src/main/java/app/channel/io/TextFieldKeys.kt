@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.channel.io

// Binding (README, "The Compose binding"): a text field's preview key handlers (foundation's
// own pieces): p_2(15, focusManager, state) moves the focus with the D-pad, p_2(13, state, manager)
// deselects on Back.

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEvent

private fun keyLambda(name: String, vararg args: Any?): (KeyEvent) -> Boolean {
    val constructor = Class.forName("androidx.compose.foundation.text.$name").declaredConstructors.single()
    constructor.isAccessible = true
    return constructor.newInstance(*args) as (KeyEvent) -> Boolean
}

fun p_2(kind: Int, focusManager: FocusManager, state: LegacyTextFieldState): (KeyEvent) -> Boolean {
    check(kind == 15) { "no key kind $kind" }
    return keyLambda("TextFieldFocusModifier_androidKt\$interceptDPadAndMoveFocus\$1", focusManager, state)
}

fun p_2(kind: Int, state: LegacyTextFieldState, manager: TextFieldSelectionManager): (KeyEvent) -> Boolean {
    check(kind == 13) { "no key kind $kind" }
    return keyLambda("CoreTextFieldKt\$previewKeyEventToDeselectOnBack\$1", state, manager)
}
