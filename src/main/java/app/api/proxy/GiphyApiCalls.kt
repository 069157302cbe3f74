package app.api.proxy

import ly.img.android.pesdk.giphy.data.GiphyData

/** The giphy search as the paging sources call it: a page of stickers matching [query]. */
suspend fun GiphyApi.search(offset: Int, limit: Int, lang: String?, rating: String?, apiKey: String, query: String): GiphyData =
    searchStickers(offset, limit, rating, lang, apiKey, query)

/** The giphy trending list as the paging sources call it: a page of stickers. */
suspend fun GiphyApi.trending(offset: Int, limit: Int, rating: String?, lang: String?, apiKey: String): GiphyData =
    trendingStickers(offset, limit, rating, lang, apiKey)
