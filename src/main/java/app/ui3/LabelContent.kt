/*
 * Draws a category's tab icon with a null second argument, using tabSelectedIcon only when index
 * equals selectedIndex.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.assets.model.LibraryCategory
import app.ui3.TabIcons as j0_2

class LabelContent(private val selectedIndex: Int, private val index: Int, private val labels: LibraryCategory, private val mode: Int) {
    @Composable
    fun renderLabel() {
        val icon = if (selectedIndex == index) labels.tabSelectedIcon else labels.tabUnselectedIcon
        j0_2.b(icon, null)
    }
}
