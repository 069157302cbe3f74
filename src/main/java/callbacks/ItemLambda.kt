package callbacks

import anchors.Side
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import material.Icons

/**
 * The asset screens' three-argument blocks: kind 13, a timeline label's layout (measured as it
 * wants, placed with the [Side] given at its time offset: Left starts there, Right ends there);
 * kind 19, a source row's drill-down button content (an arrow to the right).
 */
class ItemLambda(private val value: Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("DEPRECATION")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            13 -> {
                val scope = p1 as MeasureScope
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                val x = if (value == Side.Right) -placeable.width else 0
                return scope.layout(placeable.width, placeable.height) {
                    placeable.place(x, 0)
                }
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icons.icon(MaterialIcons.Filled.KeyboardArrowRight, null, null, 0L, composer, 48, 12)
                }
                return Unit
            }
        }
    }
}
