package lazy

import android.view.View
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.SubcomposeLayoutState
import app.compose.util.AppHelpers
import app.ui.compose.ComposeRuntime.updateChangedFlags

// Binding (README, "The Compose binding"): foundation's lazy layout prefetch state; the prefetcher
// and the item content factory are internal there.

typealias PrefetchState = LazyLayoutPrefetchState

/** Builds the content of a lazy layout's item by index. */
fun interface ItemContentFactory {
    fun getContent(index: Int, key: Any): Any
}

/** A lazy layout's prefetcher: the items it is asked to prefetch are composed ahead in the subcompose state. */
class Prefetcher(
    val prefetchState: LazyLayoutPrefetchState,
    val subcomposeLayoutState: SubcomposeLayoutState,
    val itemContentFactory: ItemContentFactory,
    val view: View,
)

class PrefetcherRestarter(
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val prefetchState: LazyLayoutPrefetchState,
    private val itemContentFactory: ItemContentFactory,
    private val subcomposeLayoutState: SubcomposeLayoutState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = AppHelpers.LazyLayoutPrefetcher(
        prefetchState, itemContentFactory, subcomposeLayoutState, composer, updateChangedFlags(changed or 1)
    )
}
