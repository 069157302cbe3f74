package app.activity

import asset.AssetType

/** The sheet type of a layer sheet opened with no type pending: it neither expands, hides nor locks. */
class EmptyAssetType : AssetType() {
    override fun getTraits(): Traits = Traits(false, false, false)
}
