@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package k0

// Binding (README, "The Compose binding"): L_2(manager, changed, 3), the restart of
// com.bumptech.glide.d_2.s (the cursor handle), which calls it again.

import androidx.compose.runtime.Composer

fun L_2(manager: androidx.compose.foundation.text.selection.TextFieldSelectionManager, changed: Int, kind: Int): (Composer, Int) -> Unit {
    check(kind == 3) { "no restart kind $kind" }
    return { composer, _ ->
        com.bumptech.glide.d_2.s(manager, composer, app.ui.compose.ComposeRuntime.updateChangedFlags(changed or 1))
    }
}
