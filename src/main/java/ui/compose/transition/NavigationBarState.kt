package ui.compose.transition

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** The navigation bar's placement settings: where its content sits in the bar. */
class NavigationBarScope(val contentAlignment: Alignment)

/**
 * The navigation bar's measure policy: its content is measured with the bar's constraints, the bar
 * is as large as its largest child (at least its minimum), and each child is placed by
 * [NavigationBarContent] (mode 0) at the scope's content alignment.
 */
class NavigationBarState(val scope: NavigationBarScope) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        measurables.forEachIndexed { i, measurable -> placeables[i] = measurable.measure(constraints) }
        val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it!!.width } ?: 0)
        val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it!!.height } ?: 0)
        return layout(width, height) { NavigationBarContent(placeables, this@NavigationBarState, width, height).invoke(this) }
    }
}

/**
 * The navigation bar: a lazy row of [items] (mode 1 of [NavigationBarContent]), each [itemWidth] by
 * [itemHeight] pixels, centred in the bar; a tap on an item hands its index to [onSelect].
 */
@Composable
fun NavigationBar(items: List<*>, itemWidth: Int, itemHeight: Int, onSelect: (Int) -> Unit, modifier: Modifier = Modifier) {
    val state = remember { NavigationBarState(NavigationBarScope(Alignment.Center)) }
    Layout(
        content = { LazyRow { NavigationBarContent(itemWidth, itemHeight, items, onSelect).invoke(this) } },
        modifier = modifier,
        measurePolicy = state,
    )
}
