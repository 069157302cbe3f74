/*
 * Builds a paged search stream from the query, language, rating and key, then feeds each emitted
 * page to a PagingCollector bound to the same view model.
 */
package giphy

import M3.H0_2
import androidx.camera.extensions.internal.sessionprocessor.e_2
import app.util3.Q_2
import L2.b
import k0.N_2
import kotlinx.coroutines.CoroutineScope
import ld.g_2

// Searches for gifs after a 500 ms delay and hands the results to [PagingCollector]
class DelayedSearch(val query: String, val language: String?, val rating: String?, val apiKey: String, val viewModel: CategoryItem) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // This wait comes before any stream is built, so no search is started until it
            // returns.
            e_2.c0(500L)

            val searchStream = L2.j_2(
                H0_2(), N_2(query, language, rating, apiKey, 6)
            ).b as g_2
            Q_2.J(searchStream, PagingCollector(viewModel))
        }
}
