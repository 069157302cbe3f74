package events

import action.EditorEvent

/** An asset picked in a sheet, sent to the editor (replace: whether it replaces the selected block's content). */
data class AssetSelected(val asset: assets.WrappedAsset, val replace: Boolean) : EditorEvent

/** A colour picked for the option of the given id. */
data class ColorChanged(val id: String, val color: Long) : EditorEvent

/** Where a sheet sends its events. */
fun interface EventDispatcher {
    fun dispatch(event: Any)
}
