package giphy

import androidx.recyclerview.widget.RecyclerView

/** The search classes' name for the giphy fragment (it holds the adapter and the stored query). */
typealias CategoryItem = GiphyFragment

fun GiphyFragment.gifAdapter(): GifPreviewAdapter = adapter

fun GiphyFragment.updateSearchTerm(term: String) = setQuery(term)

/** RecyclerView 1.2's name for the holder's position in its adapter (the served 1.1 calls it adapterPosition). */
val RecyclerView.ViewHolder.bindingAdapterPosition: Int
    get() = adapterPosition

/** The holder reads its adapter's item under `getItem` (PagingDataAdapter's own is protected): the item there, without loading. */
fun GifPreviewAdapter.getItem(position: Int): ly.img.android.pesdk.giphy.data.Data? = peek(position)
