/*
 * Re-runs ButtonComposables.actionButton with the arguments captured at construction, as a lambda
 * taking a Composer and flags.
 */
package app.permission

import app.ui.compose.Composer
import app.ui.compose.ComposeRuntime
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import vector.ImageVector
import buttons.ButtonComposables

class ActionButtonLambda(
    val onClick: Function0<Unit>,
    val modifier: ImageVector,
    val containerColor: Int,
    val enabled: Boolean,
    val contentColor: Long,
    val label: Long,
    val flags: Int,
    val changedBits: Int,
): Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int): Unit {
        // The incoming flags are ignored. The stored flags, with the lowest bit set, go through
        // updateChangedFlags, while changedBits is passed as given.
        val changedValue = this.flags
        val compHackNode = ComposeRuntime.updateChangedFlags(changedValue or 1)
        ButtonComposables.actionButton(onClick, modifier, containerColor, enabled, contentColor, label, composer, compHackNode, changedBits)
        return Unit
    }

}
