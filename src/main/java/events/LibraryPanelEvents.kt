package events

import action.EditorEvent

/** The asset library asks to open the library [id] (app.asset.SendEventAction, kind 0). */
data class OpenEvent(val id: String?) : EditorEvent

/** The library [id]'s sheet goes to its half-expanded height ([halfExpanded]) or to its full height. */
data class ExpandEvent(val halfExpanded: Boolean, val id: String?) : EditorEvent
