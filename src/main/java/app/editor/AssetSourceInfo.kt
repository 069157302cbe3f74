package app.editor

/** The grid's asset source type (source.AssetSourceInfo) under the name that LazyPanelGetter reads. */
typealias AssetSourceInfo = source.AssetSourceInfo

/** The engine asset source that the info names: the info itself (it is one, by id). */
val AssetSourceInfo.assetSource: sources.AssetSource get() = this
