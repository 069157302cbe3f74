/*
 * Forwards the lazy layout's prefetch request (prefetch state, item content factory, subcompose
 * state, composer and changed flags) unchanged to AppHelpers.LazyLayoutPrefetcher and returns what
 * it returns.
 */
package app.prefetch

import androidx.compose.runtime.Composer
import app.compose.util.AppHelpers
import lazy.ItemContentFactory
import lazy.PrefetchState
import measure.SubcomposeState

/** The lazy layout's prefetcher as app.lazy.ContentLambda calls it (AppHelpers.LazyLayoutPrefetcher). */
object PrefetchEffects {
    /**
     * JvmStatic makes this callable from Java as a static method, and every argument is passed
     * through in its original order.
     */
    @JvmStatic
    fun prefetch(
        prefetchState: PrefetchState,
        factory: ItemContentFactory,
        subcomposeState: SubcomposeState,
        composer: Composer,
        changed: Int,
    ) = AppHelpers.LazyLayoutPrefetcher(prefetchState, factory, subcomposeState, composer, changed)
}
