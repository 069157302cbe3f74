/*
 * Draws one blank, unselected toggle row as a placeholder; the index is ignored.
 */
package app.font.panel

import androidx.compose.runtime.Composable
import app.util.AppUtils

object FontItemsContent {
    @Composable
    operator fun invoke(index: Int) {
        val isSelected = false
        AppUtils.TextToggleRow(
            selected = isSelected,
            label = "",
        )
    }
}
