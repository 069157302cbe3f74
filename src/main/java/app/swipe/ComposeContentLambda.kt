/*
 * Holds the arguments and flag words of one of four composable calls and repeats that call with
 * whatever Composer it is invoked with. kind picks the call: 0 renders through an ItemRenderer, 1
 * calls AppUtils.TextToggleRow, 2 calls LayoutContent, and any other value renders through a
 * ToggleRenderer. The untyped fields first to fourth are cast to the chosen call's parameter
 * types, so whoever builds an instance must store values that match its kind, or the casts fail on
 * invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.swipe

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.editor.ui.EditorContent
import app.layout.LayoutContent
import app.timeline.TimelineController
import app.toggle.ToggleOptions
import app.toggle.ToggleRenderer
import app.toggle.ToggleState
import app.ui.toggle.TextToggleRowState
import app.util.AppUtils

@Suppress("UNCHECKED_CAST")
private class ComposeContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
    private val third: Any?,
    private val fourth: Any?,
    private val changedFlags: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed value is ignored. The saved changedFlags is passed on with bit 0 always set,
     * so 6 becomes 7, and defaults goes through unchanged.
     */
    fun renderContent(c: Composer, changed: Int) {
        when (kind) {
            // The renderer comes from second and gets its state from third, its modifier from
            // first and its options from fourth; the else branch uses the same slots with the
            // toggle types.
            0 -> (second as ItemRenderer).render(
                third as ItemState,
                first as Modifier,
                fourth as ItemOptions,
                flag,
                c,
                updateChangedFlags(changedFlags or 1),
                defaults,
            )

            // Named arguments bind flag to toggleState, second to toggleDescription, third to
            // text, first to textStyle and fourth to modifier, so these casts follow the names and
            // not the slot order of the other branches.
            1 -> AppUtils.TextToggleRow(
                toggleState = flag,
                toggleDescription = second as String,
                text = third as EditorContent,
                textStyle = first as TextToggleRowState,
                modifier = fourth as Function0<Unit>,
                c,
                updateChangedFlags(changedFlags or 1),
                defaults,
            )

            2 -> LayoutContent(
                modifier = first as Modifier,
                controller = second as TimelineController,
                canGoBack = flag,
                engine = third as () -> Unit,
                viewModel = fourth as (Any?) -> Unit,
                c,
                updateChangedFlags(changedFlags or 1),
                defaults,
            )

            else -> (second as ToggleRenderer).render(
                third as ToggleState,
                first as Modifier,
                fourth as ToggleOptions,
                flag,
                c,
                updateChangedFlags(changedFlags or 1),
                defaults,
            )
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        renderContent(p1, p2)
    }
}
