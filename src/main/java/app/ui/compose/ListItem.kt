package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import app.assets.model.AssetType
import app.assets.ui.AssetFilterViews

/**
 * The asset grid's header item (kind 8, app/ui4/LazyGridContent): the upload source's filter header
 * (`AssetFilterViews.filterHeader`) across the grid's [spanCount] columns; [launchGetContent] gets
 * the source's mime type and the source.
 */
class ListItem(
    private val spanCount: Int,
    private val kind: Int,
    private val source: Any,
    private val type: AssetType,
    private val launchGetContent: (Any?, Any?) -> Any?,
) : (LazyGridItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        AssetFilterViews.filterHeader(source as app.sources.AssetFilter, type, launchGetContent, composer, 0)
    }
}
