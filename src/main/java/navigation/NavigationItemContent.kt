package navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

/**
 * One item of the navigation bar's lazy row (ui.compose.transition.NavigationBarContent, mode 1):
 * the item at the row's index, [width] by [height] pixels, showing its text; a tap hands the index
 * to [onSelect].
 */
class NavigationItemContent(
    private val width: Int,
    private val height: Int,
    private val items: List<*>,
    private val onSelect: Function1<*, *>,
) : (Any?, Any?, Any?, Any?) -> Any? {
    private val content: @Composable (Int) -> Unit = { index -> NavigationItem(width, height, items[index], index, onSelect) }

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        erased<Function3<Any?, Composer, Int, Any?>>(content).invoke(index, composer as Composer, 0)
        return Unit
    }
}

// An erased cast: Kotlin's checked cast to a function type would count a composable lambda's arity
// as 2, its first function interface.
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any): T = value as T

@Composable
private fun NavigationItem(width: Int, height: Int, item: Any?, index: Int, onSelect: Function1<*, *>) {
    val size = with(LocalDensity.current) { Modifier.size(width.toDp(), height.toDp()) }
    @Suppress("UNCHECKED_CAST")
    Box(size.clickable { (onSelect as (Int) -> Any?).invoke(index) }, contentAlignment = Alignment.Center) {
        Text(item.toString())
    }
}
