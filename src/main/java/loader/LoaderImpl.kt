package loader

import coil.request.DefaultRequestOptions

/** An image loader whose default request values are made on first use (ImageTask kind 3 reads them). */
class LoaderImpl(val lazyDefaults: Lazy<DefaultRequestOptions>)
