package app.editor.action

import asset.AssetType

/** The sheet that an editor button opens (ApplyEditAction): it neither expands, hides nor locks. */
class EditAction : AssetType() {
    override fun getTraits(): Traits = Traits(false, false, false)
}
