package app.editor

/** The editor's screens: the home screen, or one page's screen (EditorController.showScreen). */
sealed interface EditorScreen

object HomeScreen : EditorScreen

data class PageScreen(val page: Int) : EditorScreen

/** EditorEventHandler 1's event: the editor's new ui state. */
data class UpdateState(val state: EditorUiViewState) : EditorAction

/** The editor's search, as EventHandler 2 stores it (EditorController.mutableUiState). */
data class EditorSearchState(val search: app.editor.action.SearchQuery? = null)
