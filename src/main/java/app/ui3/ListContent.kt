/*
 * Holds the category list, modifier, selected index and selection callback, and forwards them
 * unchanged to CategoryTabRow when composed.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.assets.model.LibraryCategory

class ListContent(
    private val items: List<LibraryCategory>,
    private val modifier: Modifier,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit
) {
    @Composable
    fun renderList() {
        CategoryTabRow(items, modifier, selectedIndex, onSelect)
    }
}
