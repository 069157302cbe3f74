/*
 * Loads trending GIFs page by page and only forward, using the same 20-item page keys as the
 * search source.
 */
package giphy

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.proxy.GiphyApi
import app.api.proxy.trending
import ly.img.android.pesdk.giphy.data.Data

internal class TrendingPagingSource(
  private val api: GiphyApi,
  private val key: String,
  private val rating: String?,
  private val language: String?
) : PagingSource<Int, Data>() {

  /**
   * Null makes a refresh start again from offset 0.
   */
  override fun getRefreshKey(state: PagingState<Int, Data>): Int? = null

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> =
    try {
      val nextPage = params.key ?: 0
      // Pages are 20 items apart.
      val offset = params.key?.let { position -> position * 20 } ?: 0
      val response = api.trending(
        offset,
        params.loadSize,
        rating,
        language,
        key
      )
      // Example: key 3 reads from offset 60; with a load size of 20 the next key is 4. An empty
      // page returns a null next key, which stops loading.
      LoadResult.Page(
        data = response.data,
        prevKey = null,
        nextKey = if (response.data.isEmpty()) null else nextPage + (params.loadSize / 20)
      )
    } catch (e: Exception) {
      // Failures come back as an error result, not as a thrown exception.
      LoadResult.Error(e)
    }
}
