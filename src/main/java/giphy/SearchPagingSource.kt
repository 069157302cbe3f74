/*
 * Loads GIF search results for one query, page by page and only forward; each key counts pages of
 * 20 items.
 */
package giphy

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.proxy.GiphyApi
import app.api.proxy.search
import ly.img.android.pesdk.giphy.data.Data

internal class SearchPagingSource(
  private val api: GiphyApi,
  private val query: String,
  private val key: String,
  private val language: String?,
  private val rating: String?,
) : PagingSource<Int, Data>() {

  /**
   * Returning null means a refresh begins again at the first page, offset 0.
   */
  override fun getRefreshKey(state: PagingState<Int, Data>): Int? = null

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> =
    try {
      val nextPage = params.key ?: 0
      // Pages are 20 items apart.
      val offset = params.key?.let { position -> position * 20 } ?: 0
      val response = api.search(
        offset,
        params.loadSize,
        language,
        rating,
        key,
        query
      )
      // Example: a null key reads offset 0, and with a load size of 60 the next key is 0 + 60 / 20
      // = 3, which is offset 60. An empty page ends paging.
      LoadResult.Page(
        data = response.data,
        prevKey = null,
        nextKey = if (response.data.isEmpty()) null else nextPage + (params.loadSize / 20)
      )
    } catch (e: Exception) {
      // Any exception from the request becomes an error result and is not thrown on.
      LoadResult.Error(e)
    }
}
