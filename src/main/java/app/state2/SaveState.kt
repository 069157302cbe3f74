package app.state2

/** The axis that the pages of a scene are stacked along (EditorViewModel: vertical in portrait layout). */
enum class SaveState {
    Vertical,
    Horizontal,
}
