package app.option

import asset.AssetType

/** The sheet that an inspector bar button opens (RefreshFillDispatcher): it neither expands, hides nor locks. */
class Normal : AssetType() {
    override fun getTraits(): Traits = Traits(false, false, false)
}
