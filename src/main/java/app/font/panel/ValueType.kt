package app.font.panel

import ly.img.engine.TextCase

/**
 * The text block's format as the font panel's sections show it (FontPanelContent): its letter
 * casing, alignments, size mode, and its clipping switch (shown when [showClipping]).
 */
class ValueType(
    val textCase: TextCase,
    val horizontalAlignment: PathUtils,
    val verticalAlignment: ComposeScopeB,
    val selectedSizeMode: String,
    val showClipping: Boolean,
    val clipping: Boolean,
)

/** The letter casings that the font panel offers, in the engine's order. */
object ListItem {
    val textCases: List<TextCase> = TextCase.entries
}
