package glyphs

import app.obvilix.line.StandardLine
import app.obvilix.style.LayoutStyle
import app.paths.StringList

/**
 * A text-design line that can be hidden (its space stays in the layout) and flagged (drawn in
 * the design's accent variant).
 */
abstract class GlyphLineBase(words: StringList, width: Float, style: LayoutStyle) : StandardLine(words, width, style) {
    @JvmField
    var visible: Boolean = true

    @JvmField
    var flagged: Boolean = false
}
