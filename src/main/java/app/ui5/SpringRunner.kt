/*
 * Animates the item's state b toward offset c, then sets flag d to false; cancellation of the
 * animation returns early and leaves d unchanged. When b's own d value is true, specs that are not
 * k0.d0_2 become SpringDefaults.defaultSpring.
 */
package app.ui5

import B0.setValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class SpringRunner(
    val owner: app.ui5.Y_2,
    val animationSpec: k0.B_2<x1.g_2>,
) {
    suspend fun run(scope: CoroutineScope) {
        val booleanValue = owner.b.d.value as Boolean
        var spec = animationSpec
        if (booleanValue) {
            // While the animation is running, only spring specs are used as given
            spec = if (spec is k0.d0_2) spec else SpringDefaults.defaultSpring
        }
        try {
            val state = owner.b
            val time = owner.c
            state.animateTo(x1.g_2(time), spec)
        } catch (e: CancellationException) {
            return
        }
        try {
            owner.d.setValue(false)
        } catch (e: CancellationException) {
        }
    }
}
