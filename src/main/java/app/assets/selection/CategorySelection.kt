package app.assets.selection

import app.assets.model.LibraryCategory
import asset.AssetType

/** The sheet that shows one asset library category (opened through TypedAsset). */
class CategorySelection(val category: LibraryCategory) : AssetType() {
    override fun getTraits(): AssetType.Traits = AssetType.Traits(true, false, false)
}
