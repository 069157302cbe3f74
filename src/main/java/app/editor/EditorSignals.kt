package app.editor

// The editor's data-less events that the controller's action chain handles by their class
// (EventHandler's registry: RefreshSheet 2, RefreshZoom 3, OnKeyboardClose 4, OnRefresh 16).

/** Rebuilds the open sheet for the current block. */
object RefreshSheet : EditorAction2

/** Reapplies the canvas insets while zoom is enabled. */
object RefreshZoom : EditorAction2

/** The keyboard closed: back to the transform edit mode, the canvas scrolled back. */
object OnKeyboardClose : EditorAction2

/** Refreshes the current page. */
object OnRefresh : EditorAction2
