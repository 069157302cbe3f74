package imaging

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.Flow

/** PagingDataAdapter.submitData under the giphy collectors' name. */
suspend fun <T : Any> PagingDataAdapter<T, *>.s(pagingData: PagingData<T>) = submitData(pagingData)

/** PagingDataAdapter.loadStateFlow under the giphy state updater's name. */
val PagingDataAdapter<*, *>.f: Flow<CombinedLoadStates>
    get() = loadStateFlow
