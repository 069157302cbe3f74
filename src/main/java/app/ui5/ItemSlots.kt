package app.ui5

import androidx.compose.runtime.Composer

/**
 * A lazy layout's item provider as its restart slot (ComposableSlot, kinds 0-6 and the fallback)
 * reaches it: f(index, composer, changed) composes the item at index in a restart group, and the
 * group's scope is drawn again through a ComposableSlot of the provider's kind. Foundation's own
 * item providers are internal; the project-side ones (p0.w_2, q0.r_2, r0.a_2, r0.d_2, Kf.r_2, Lf.a_2,
 * Lf.c_2, Wf.e_2) hand in their kind and the item's content.
 */
abstract class ItemSlotProvider(
    private val kind: Int,
    private val itemContent: (Int, Composer, Int) -> Unit,
) {
    fun f(index: Int, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1074551036 + kind)
        val flags = if ((changed and 0xe) == 0) changed or (if (restart.changed(index)) 4 else 2) else changed
        if ((flags and 0xb) == 2 && restart.skipping) {
            restart.skipToGroupEnd()
        } else {
            itemContent(index, restart, flags and 0xe)
        }
        restart.endRestartGroup()?.updateScope(ComposableSlot(this, index, changed, kind))
    }
}
