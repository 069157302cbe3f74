package app.editor

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * A page cell's effect (GridItemContent), run for each page and cell height: once the cell has a
 * height, the page's thumbnail of that height is asked for (PagesModePageBind) and [requested] set.
 */
class ItemEffect(
    private val onEvent: (Any?) -> Unit,
    private val item: Any?,
    private val height: MutableState<Any?>,
    private val requested: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pageHeight = (height.value as Number).toInt()
        if (pageHeight > 0) {
            onEvent(PagesModePageBind(item as PageItem, pageHeight))
            requested.value = true
        }
    }
}
