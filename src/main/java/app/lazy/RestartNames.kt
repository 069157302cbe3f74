@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.lazy

// Binding (part 30, README, "The Compose binding"): F_2(changed, 2, modifier, manager, content) is
// the restart of com.bumptech.glide.d_2.h (the text field's root box), which calls it again with
// the captured arguments (app.lazy.ComposeContentLambda does the same and is out of the build).

import androidx.compose.runtime.Composer

fun F_2(changed: Int, kind: Int, modifier: Any?, manager: androidx.compose.foundation.text.selection.TextFieldSelectionManager, content: kotlin.jvm.functions.Function2<*, *, *>): (Composer, Int) -> Unit =
    { composer, _ ->
        com.bumptech.glide.d_2.h(modifier as androidx.compose.ui.Modifier, manager, content, composer,
            app.ui.compose.ComposeRuntime.updateChangedFlags(changed or 1))
    }

/** The merged action lambda under the name that app.adapters.SwitchLambda's case 6 creates it by. */
typealias J_2 = ActionFunction
