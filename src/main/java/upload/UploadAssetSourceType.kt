package upload

/** The upload asset source type is app.sources.AssetFilter (one class under two names). */
typealias UploadAssetSourceType = app.sources.AssetFilter
