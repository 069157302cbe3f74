package app.editor.overlay

/** The editor's overlay bar's state (app.ui5.EditorContent): its content, shown unless hidden. */
class OverlayUiState(val content: OverlayContent)

/** The overlay bar's content: isHidden keeps the bar out of the composition. */
class OverlayContent(val isHidden: Boolean)

/** What the overlay bar's buttons call: onClose, its close button. */
class OverlayActions(val onClose: () -> Unit)
