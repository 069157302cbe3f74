@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.swipe

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

/**
 * Replays one AlertDialog call with the arguments captured at construction, in the same order.
 */
private class ContentSlotLambda(
    private val header: () -> Unit,
    private val body: (Composer, Int) -> Unit,
    private val modifier: Modifier,
    private val footer: (Composer, Int) -> Unit,
    private val leading: (Composer, Int) -> Unit,
    private val trailing: (Composer, Int) -> Unit,
    private val overlay: (Composer, Int) -> Unit,
    private val shape: Shape,
    private val colors: Long,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val borderColor: Long,
    private val elevation: Float,
    private val modifierArg: DialogProperties,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val groupId: Int,
) : (Composer, Int) -> Unit {
    /**
     * p2 is ignored. Only changedFlags gets bit 0 set, so 4 becomes 5; defaultFlags is passed
     * without it, and groupId is passed unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        AlertDialog(
            header,
            body,
            modifier,
            footer,
            leading,
            trailing,
            overlay,
            shape,
            colors,
            backgroundColor,
            contentColor,
            borderColor,
            elevation,
            modifierArg,
            p1,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(defaultFlags),
            groupId,
        )
    }
}
