/*
 * Applies semantics to the receiver in the same steps for every kind: set the owner, if present.
 * Then add label with a long action and add stateText with onAction, if there is one. Then call
 * r_2.a when not focusable.
 */
package app.lambda

import j1.a

/** Lambda that applies semantics properties to its receiver. */
class SemanticsConfigurer(
    val owner: j1.e_2?,
    val label: String?,
    val onAction: (() -> Unit)?,
    val stateText: String?,
    val focusable: Boolean,
    val onLongAction: () -> Unit,
    val kind: Int,
) : (j1.t_2) -> Unit {
    override fun invoke(t: j1.t_2) {
        // The two branches differ only in the D_2 tags: kind 0 uses 0 and 1, and every other kind
        // uses 18 and 19.
        when (kind) {
            0 -> {
                if (owner != null) j1.r_2.h(t, owner.a)
                j1.r_2.b(t, label, app.lambda.D_2(0, onLongAction))
                if (onAction != null) {
                    j1.r_2.c(t, stateText, app.lambda.D_2(1, onAction))
                }
                // Only a non-focusable node gets r_2.a applied.
                if (!focusable) j1.r_2.a(t)
            }
            else -> {
                if (owner != null) j1.r_2.h(t, owner.a)
                j1.r_2.b(t, label, app.lambda.D_2(18, onLongAction))
                if (onAction != null) {
                    j1.r_2.c(t, stateText, app.lambda.D_2(19, onAction))
                }
                if (!focusable) j1.r_2.a(t)
            }
        }
    }
}
