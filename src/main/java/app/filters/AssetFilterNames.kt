package app.filters

/** The upload asset source under this package's name is app.sources.AssetFilter (one class). */
typealias AssetFilter = app.sources.AssetFilter
