/*
 * Composes one CategoryTab for items[index]. It marks the tab selected when index equals
 * selectedIndex and reports taps to onSelect with that index.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.assets.model.LibraryCategory

class ItemsContent(
    private val items: List<LibraryCategory>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit
) {

    @Composable
    fun renderItem(index: Int) {
        // index must lie within items, or indexing throws.
        val item = items[index]
        val selected = selectedIndex == index
        CategoryTab(
            selected = selected,
            onClick = { onSelect.invoke(index) },
            icon = { LabelContent(selectedIndex, index, item, 0).renderLabel() },
            text = { TitleContent(item, 0).renderTitle() }
        )
    }
}
