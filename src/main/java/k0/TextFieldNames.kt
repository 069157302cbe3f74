@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package k0

// Binding (README, "The Compose binding"): com.bumptech.glide.d_2.g's I_2(orientation, 6),
// the factory of the text field's scroller position, and a_2(textInputService, state, value,
// imeOptions, 3), the effect that restarts the input session when the IME options change (both
// foundation's own pieces of the core text field).

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService

private fun coreTextFieldLambda(name: String, vararg args: Any?): Any {
    val constructor = Class.forName("androidx.compose.foundation.text.CoreTextFieldKt\$CoreTextField\$$name")
        .declaredConstructors.single()
    constructor.isAccessible = true
    return constructor.newInstance(*args)
}

fun I_2(orientation: Orientation, kind: Int): () -> Any {
    check(kind == 6) { "no factory kind $kind" }
    return coreTextFieldLambda("scrollerPosition\$1\$1", orientation) as () -> Any
}

fun a_2(
    textInputService: TextInputService?, state: LegacyTextFieldState, value: TextFieldValue, imeOptions: ImeOptions?, kind: Int,
): (DisposableEffectScope) -> DisposableEffectResult {
    check(kind == 3) { "no effect kind $kind" }
    return coreTextFieldLambda("4\$1", state, textInputService, value, imeOptions) as (DisposableEffectScope) -> DisposableEffectResult
}
