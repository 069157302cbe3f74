package app.editor.state

/** The panel the editor shows (EditorViewModel's ui state starts in Design). */
enum class PanelMode {
    Design,
}

/**
 * EditorViewModel's ui state: the editor's view state, the panel mode and the sheet events that
 * came with it.
 */
data class AudioReader(
    val viewState: Any?,
    val mode: PanelMode,
    val events: List<Any?>,
)
