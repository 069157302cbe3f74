package app.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.filter.FilterModel

/**
 * A list searched by a query (app.swipe.LayoutContentLambda's kind 6), in compiled form: the items
 * that the model finds for the query, each by its label; a tap hands the item to [onSelect].
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SearchableList(
    model: FilterModel,
    query: String,
    items: List<*>,
    onSelect: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val block: @Composable () -> Unit = {
        Column {
            items.filter { model.matches(it, query) }.forEach { item ->
                Text(model.label(item), Modifier.clickable { onSelect(item) })
            }
        }
    }
    (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
