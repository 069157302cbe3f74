@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package V

// Binding (README, "The Compose binding"): d_2(manager, 19), the effect that hides a text
// field's selection toolbar when the field leaves the composition (foundation's own piece).

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

fun d_2(manager: TextFieldSelectionManager, kind: Int): (DisposableEffectScope) -> DisposableEffectResult {
    check(kind == 19) { "no effect kind $kind" }
    val constructor = Class.forName("androidx.compose.foundation.text.CoreTextFieldKt\$CoreTextField\$3\$1")
        .declaredConstructors.single()
    constructor.isAccessible = true
    return constructor.newInstance(manager) as (DisposableEffectScope) -> DisposableEffectResult
}
