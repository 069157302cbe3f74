@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.activity

// Binding (README, "The Compose binding"): g_2(state, value, offsetMapping, 9), a text
// field's drawing of its text, selection and composition (foundation's own piece of the core text
// field).

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

fun g_2(state: LegacyTextFieldState, value: TextFieldValue, offsetMapping: OffsetMapping, kind: Int): (DrawScope) -> Unit {
    check(kind == 9) { "no draw kind $kind" }
    val constructor = Class.forName("androidx.compose.foundation.text.CoreTextFieldKt\$CoreTextField\$drawModifier\$1\$1")
        .declaredConstructors.single()
    constructor.isAccessible = true
    return constructor.newInstance(state, value, offsetMapping) as (DrawScope) -> Unit
}
