package api

import app.api.proxy.GiphyApi
import app.api.proxy.GiphyServiceProvider

/** Binding: the shared giphy service (GiphyServiceProvider.giphyService). */
val retrofitApiService: GiphyApi
    get() = GiphyServiceProvider.giphyService.value
