package giphy

/** The search classes' name for the giphy fragment (it holds the adapter and the stored query). */
typealias CategoryItem = GiphyFragment

fun GiphyFragment.gifAdapter(): GifPreviewAdapter = adapter

fun GiphyFragment.updateSearchTerm(term: String) = setQuery(term)
