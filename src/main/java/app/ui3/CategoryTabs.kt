package app.ui3

import androidx.compose.material3.Icon
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.assets.model.LibraryCategory

/** The asset library's category tabs: one tab a category (ItemsContent), the selected one marked; a tap reports its index. */
@Composable
fun CategoryTabRow(items: List<LibraryCategory>, modifier: Modifier, selectedIndex: Int, onSelect: (Int) -> Unit) {
    ScrollableTabRow(selectedTabIndex = selectedIndex, modifier = modifier) {
        val content = ItemsContent(items, selectedIndex, onSelect)
        for (index in items.indices) {
            content.renderItem(index)
        }
    }
}

/** One category's tab: its icon above its title. */
@Composable
fun CategoryTab(selected: Boolean, onClick: () -> Unit, icon: @Composable () -> Unit, text: @Composable () -> Unit) {
    Tab(selected = selected, onClick = onClick, text = text, icon = icon)
}

/** Material3's Text with its defaults, as the tab's title calls it (app.swipe.s2_2 takes the compiled form). */
object TabTexts {
    @Composable
    fun b(text: String) = Text(text)
}

/** Material3's Icon with its defaults, as the tab's label calls it (app.swipe.j0_2 takes the compiled form). */
object TabIcons {
    @Composable
    fun b(icon: ImageVector, contentDescription: String?) = Icon(icon, contentDescription)

    /** The same with a modifier (the image card's error icon). */
    @Composable
    fun b(icon: ImageVector, contentDescription: String?, modifier: Modifier) = Icon(icon, contentDescription, modifier)
}
