package k0

import androidx.paging.PagingSource
import app.api.proxy.GiphyApi
import app.api.proxy.GiphyServiceProvider
import giphy.SearchPagingSource
import ly.img.android.pesdk.giphy.data.Data

/** Makes the giphy search's paging source for [query], on the shared giphy service. */
class N_2(
    val query: String,
    val language: String?,
    val rating: String?,
    val apiKey: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> PagingSource<Int, Data> {
    override fun invoke(): PagingSource<Int, Data> =
        SearchPagingSource(GiphyServiceProvider.giphyService.value, query, apiKey, language, rating)
}
