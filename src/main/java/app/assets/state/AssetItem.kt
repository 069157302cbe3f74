package app.assets.state

import app.assets.model.AssetType
import ly.img.engine.Asset
import sources.AssetSource

/** An asset of a loaded library row, with the source it was found in and the row's asset type. */
data class AssetItem(val asset: Asset, val source: AssetSource, val assetType: AssetType)
