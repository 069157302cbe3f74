@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package j0

// Binding (README, "The Compose binding"): r_2(2, onTap, interactionSource), a text field's
// tap and press handling (foundation's tapPressTextFieldModifier) as a composed modifier's factory.

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.tapPressTextFieldModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

fun r_2(kind: Int, onTap: (Offset) -> Unit, interactionSource: MutableInteractionSource?): (Modifier, Composer, Int) -> Modifier {
    check(kind == 2) { "no tap kind $kind" }
    return { _, _, _ -> Modifier.tapPressTextFieldModifier(interactionSource, true, onTap) }
}
