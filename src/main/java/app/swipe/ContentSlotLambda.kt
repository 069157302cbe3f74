/*
 * Holds every argument of an AlertDialog call, including the changed and default bitmasks, and
 * repeats that call with the Composer it is invoked with. The four colors are kept as Long values
 * and tonalElevation as a Float, and all are passed through unchanged. The button, icon, title and
 * text slots are themselves (Composer, Int) functions, so they are forwarded without being called
 * here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.swipe

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

private class ContentSlotLambda(
    private val onDismissRequest: () -> Unit,
    private val confirmButton: (Composer, Int) -> Unit,
    private val modifier: Modifier,
    private val dismissButton: (Composer, Int) -> Unit,
    private val icon: (Composer, Int) -> Unit,
    private val title: (Composer, Int) -> Unit,
    private val text: (Composer, Int) -> Unit,
    private val shape: Shape,
    private val containerColor: Long,
    private val iconContentColor: Long,
    private val titleContentColor: Long,
    private val textContentColor: Long,
    private val tonalElevation: Float,
    private val properties: DialogProperties,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * p2 is ignored. Only changedFlags gets bit 0 set, so 4 becomes 5; changedFlags1 is passed
     * without it, and defaultFlags is passed unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Arguments follow the field order, with the composer placed after properties and before
        // the three flag words.
        AlertDialog(
            onDismissRequest,
            confirmButton,
            modifier,
            dismissButton,
            icon,
            title,
            text,
            shape,
            containerColor,
            iconContentColor,
            titleContentColor,
            textContentColor,
            tonalElevation,
            properties,
            p1,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            defaultFlags,
        )
    }
}
