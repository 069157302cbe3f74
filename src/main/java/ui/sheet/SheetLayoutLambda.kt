/*
 * Repeats a call to ModalSheet.sheetLayout with exactly the arguments it captured, ignoring the
 * composer's own change value. The captured flags get their lowest bit forced on and pass through
 * Composables.updateChangedFlags, while changedFlags is forwarded unchanged.
 */
package ui.sheet

import settings.Shape
import modifier.Modifier
import runtime.Composables
import app.ui.compose.Composer

public class SheetLayoutLambda(
    public val onDismiss: Function3<*, *, *, *>,
    public val modifier: Modifier,
    public val sheetState: SheetState,
    public val shape: Shape,
    public val elevation: Float,
    public val containerColor: Long,
    public val contentColor: Long,
    public val dismissible: Boolean,
    public val title: String,
    public val header: Function2<*, *, *>,
    public val flags: Int,
    public val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        ModalSheet.sheetLayout(
            onDismiss,
            modifier,
            sheetState,
            shape,
            elevation,
            containerColor,
            contentColor,
            dismissible,
            title,
            header,
            composer,
            Composables.updateChangedFlags(flags or 1),
            changedFlags,
        )
    }
}
