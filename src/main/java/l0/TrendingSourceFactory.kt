package l0

import androidx.paging.PagingSource
import app.api.proxy.GiphyApi
import app.api.proxy.GiphyServiceProvider
import giphy.TrendingPagingSource
import ly.img.android.pesdk.giphy.data.Data

/** Makes the giphy trending list's paging source (no search term), on the shared giphy service. */
class H0_2(
    val language: String?,
    val rating: String?,
    val apiKey: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> PagingSource<Int, Data> {
    override fun invoke(): PagingSource<Int, Data> =
        TrendingPagingSource(GiphyServiceProvider.giphyService.value, apiKey, rating, language)
}
