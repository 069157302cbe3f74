/*
 * Resolves the category's tabTitleRes string during composition and passes the text to TabTexts.b.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.assets.model.LibraryCategory
import app.ui3.TabTexts as s2_2

class TitleContent(
    private val titles: LibraryCategory,
    private val mode: Int
) {
    @Composable
    fun renderTitle() {
        s2_2.b(stringResource(titles.tabTitleRes))
    }
}
