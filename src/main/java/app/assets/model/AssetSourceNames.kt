package app.assets.model

/** The library's asset source under the name that the asset grid's content gives its header source. */
typealias AssetSourceInfo = sources.AssetSource
