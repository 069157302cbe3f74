package giphy

import M3.H0_2
import app.util3.Q_2
import L2.b
import kotlinx.coroutines.CoroutineScope
import ld.g_2

// Requests GIFs without a search term and hands the results to [ResultsCollector]
class SearchRequest(
    val language: String?,
    val rating: String?,
    val apiKey: String,
    val viewModel: CategoryItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes 10 as the last argument where DelayedSearch passes 6.
        val searchStream = L2.j_2(
            H0_2(), l0.H0_2(language, rating, apiKey, 10)
        ).b as g_2

        // Every emission of the stream goes to a ResultsCollector.
        Q_2.J(searchStream, ResultsCollector(viewModel))
    }
}
