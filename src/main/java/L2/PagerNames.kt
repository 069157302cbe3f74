package L2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

/** A pager over the paging sources that [factory] makes, from the first page. */
fun <K : Any, V : Any> j_2(config: PagingConfig, factory: () -> PagingSource<K, V>): Pager<K, V> =
    Pager(config, null, factory)

/** The pager's stream of pages. */
val <K : Any, V : Any> Pager<K, V>.b: Flow<PagingData<V>>
    get() = flow
