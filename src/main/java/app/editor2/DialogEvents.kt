package app.editor2

/**
 * The events of the editor state's dialogs (ExportScreen.renderState, sent by EventInvoker), which
 * the presets' reducer (ExportScreen.reduce) applies to the screen's state.
 */

/** The close confirmation's dismissal (EventInvoker kinds 0-2, which name it EditorEvent): the dialog hides. */
object CloseDialogDismissed : EditorEvent()

/** The error dialog's dismissal (EventInvoker kind 3, before the editor closes with its error): the error clears. */
object ItemContainer : EditorEvent()

/** The error dialog's dismissal under EventInvoker's other name for it (its other kinds). */
val CategoryItem: ItemContainer get() = ItemContainer

/** The editor's error codes, as its exceptions name them. */
enum class ColorFilterTint { NO_INTERNET }

/** The state that the editor's overlay (EditorStateRenderer) renders: the presets' screen state. */
typealias EditorState = EditorUiState

/** The dialogs' button labels (ComposableContentLambda): close, keep editing, and the error dialog's close. */
object PanelSources {
    @JvmField
    val h: TextButtonLabel = TextButtonLabel.FIRST
    @JvmField
    val i: TextButtonLabel = TextButtonLabel.SECOND
    @JvmField
    val b: TextButtonLabel = TextButtonLabel.THIRD
}
