package assetsource

// The library's asset source under the names that its loaders give it: AssetSourceInfo is the source a
// section shows and an asset is applied from; FilterSource the upload source whose mime type a header's
// filter picks by.

typealias AssetSourceInfo = sources.AssetSource

typealias FilterSource = app.sources.AssetFilter
