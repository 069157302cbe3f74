package M3

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import ly.img.android.pesdk.giphy.data.Data

/** The giphy search's pages. */
typealias I0_2 = PagingData<Data>

/** The giphy search's paging: pages of 20 gifs, as its paging sources count them. */
fun H0_2(): PagingConfig = PagingConfig(pageSize = 20)
