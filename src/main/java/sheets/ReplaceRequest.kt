package sheets

import app.assets.model.LibraryCategory
import asset.AssetType

/** The sheet that replaces the selected block's content from one library category (StateUpdater opens it). */
class ReplaceRequest(val category: LibraryCategory) : AssetType() {
    override fun getTraits(): AssetType.Traits = AssetType.Traits(true, false, false)
}
