package ui.sheet

/** Where the editor's bottom sheet rests: hidden, half expanded or fully expanded. */
enum class SheetValue {
    Hidden,
    HalfExpanded,
    Expanded,
}
