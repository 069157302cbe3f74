@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.lazy

// Binding (README, "The Compose binding"): F_2(changed, kind, ...) is ComposeContentLambda, the
// merged restart lambda, as com.bumptech.glide.d_2.h (the text field's root box, kind 2) makes it for
// its restart scope, typed as the scope's block.

import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun F_2(changed: Int, kind: Int, receiver: Any?, param: Any?, block: Any?): (Composer, Int) -> Unit =
    ComposeContentLambda(changed, kind, receiver, param, block) as (Composer, Int) -> Unit

/** The merged action lambda under the name that app.adapters.SwitchLambda's case 6 creates it by. */
typealias J_2 = ActionFunction
