package loading

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * AssetGrid's launched effect, keyed on its asset list: a new list scrolls the row back to its
 * start.
 */
class ScrollToStartEffect(
    private val listState: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val state = listState) {
            is LazyListState -> state.scrollToItem(0)
            is ScrollState -> state.scrollTo(0)
        }
    }
}
