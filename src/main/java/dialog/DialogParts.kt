/*
 * Supplies the content and measuring for a dialog window's composition. DialogContentLambda
 * composes AppHelpers.DialogLayout, marked as a dialog, around whatever content the state holds
 * now. DialogMeasurePolicy sizes that layout and places its children.
 */
package dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import app.compose.util.AppHelpers

/** The dialog window's content: the dialog layout, marked as a dialog, around the current content. */
class DialogContentLambda(private val currentContent: State<*>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the group is
        // skipped without reading currentContent.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Reading currentContent.value here ties this block to that state, so new content
        // recomposes it.
        AppHelpers.DialogLayout(
            Modifier.semantics { dialog() },
            currentContent.value as Function2<*, *, *>,
            composer,
            0,
            0
        )
    }
}

/** The dialog layout's measure policy: children measured with the given constraints, stacked at the origin. */
object DialogMeasurePolicy : MeasurePolicy {
    val INSTANCE: MeasurePolicy
        get() = this

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        // The layout takes the widest child's width and the tallest child's height. With no
        // children it falls back to the minimum constraints, so a 0x0 minimum gives a 0x0 layout.
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        return layout(width, height) {
            // Every child sits at (0, 0), so later children draw over earlier ones.
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
