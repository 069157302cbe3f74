/*
 * Passes each received paging value to s on the view model's gif adapter.
 */
package giphy

import M3.I0_2
import imaging.s

// Collects results
class PagingCollector(val viewModel: CategoryItem) : suspend (I0_2) -> Unit {
    override suspend fun invoke(pagingData: I0_2) {
        viewModel.gifAdapter().s(pagingData)
    }
}
