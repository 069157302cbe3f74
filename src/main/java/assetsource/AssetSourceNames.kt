package assetsource

// The library's asset source under the names that its loaders give it: AssetSourceInfo is the source a
// section shows and an asset is applied from; FilterSource the upload source whose mime type a header's
// filter picks by.

typealias AssetSourceInfo = sources.AssetSource

typealias FilterSource = app.sources.AssetFilter

/** The source of a loaded library row, under the name that the font panel's list kinds give it. */
typealias AssetSource = sources.AssetSource

/** The item that a row's "see all" opens. */
typealias AssetLink = app.assets.model.LibraryItem
