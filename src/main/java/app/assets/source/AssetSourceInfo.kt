package app.assets.source

import asset.AssetType

/** An asset source entry as its upload action reads it: the sheet type that it opens. */
class AssetSourceInfo(val source: AssetType)
