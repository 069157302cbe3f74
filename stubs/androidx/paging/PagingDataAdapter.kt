// Stand-in for AndroidX Paging's PagingDataAdapter (paging-runtime, an AAR that is not served; its
// common part, paging-common-jvm, is): a RecyclerView adapter over the pages of a PagingData
// stream, presented by paging-common's PagingDataPresenter. Each presented change redraws the list.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("UNUSED_PARAMETER") diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            withContext(Dispatchers.Main) { notifyDataSetChanged() }
        }
    }

    /** The load states of the current stream, once it has any. */
    val loadStateFlow: Flow<CombinedLoadStates> = presenter.loadStateFlow.filterNotNull()

    /** Presents the pages of [pagingData]; returns when a newer stream replaces it. */
    suspend fun submitData(pagingData: PagingData<T>) {
        presenter.collectFrom(pagingData)
    }

    /** The item at [position] (null while it is a placeholder); asks for more pages near the end. */
    protected fun getItem(position: Int): T? = presenter[position]

    /** The item at [index] without asking for more pages. */
    fun peek(index: Int): T? = presenter.peek(index)

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    override fun getItemCount(): Int = presenter.size
}
