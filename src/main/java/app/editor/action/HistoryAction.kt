package app.editor.action

import asset.AssetType

/** The sheet that an inspector bar button opens (ApplyHistoryAction): it neither expands, hides nor locks. */
class HistoryAction : AssetType() {
    override fun getTraits(): Traits = Traits(false, false, false)
}
