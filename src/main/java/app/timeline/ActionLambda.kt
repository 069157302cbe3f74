/*
 * Performs one timeline action chosen by a type fixed at construction: formatting the playhead,
 * computing a content width in Dp, toggling expansion, dismissing, or, for any other type,
 * returning the selected block.
 */
package app.timeline

import app.format.ValueFormatter
import androidx.compose.ui.unit.Dp
import app.util.NumberUtils

public class ActionLambda(private val controller: TimelineController, private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> ValueFormatter.format(controller.getPlayhead())
            1 -> {
                // Width of the visible items, their spacing and both paddings.
                val visibleCount = NumberUtils.bounded(controller.dataSource.items().size, 2.5f)
                val itemWidth = TimelineDimens.itemWidth
                val spacing = TimelineDimens.spacing
                val paddedItem = 2 * spacing + itemWidth
                // Only the spacing count truncates. With visibleCount 2.5, the width is 2 spacings
                // plus 2.5 item widths, both paddings, and two extra items each padded by two
                // spacings.
                val width = visibleCount.toInt() * spacing + (itemWidth * visibleCount + (TimelineDimens.startPadding + TimelineDimens.endPadding + paddedItem + paddedItem))
                Dp(width)
            }
            2 -> {
                val expansion = controller.expansion
                if (expansion.expanded.value) {
                    expansion.collapse()
                } else {
                    expansion.expand()
                }
                Unit
            }
            3 -> {
                controller.dismiss()
                Unit
            }
            else -> controller.getSelectedBlock()
        }
    }
}
