package app.model

import app.matrix.FloatRect
import app.paths.StringList
import app.obvilix.line.TextLine

/**
 * What a text design lays out for a text: the normalized text, its words by line, the padding and
 * line spacing, the prepared lines, and the design's background effects (null for none).
 */
class LayoutResult(
    @JvmField val text: String,
    @JvmField val words: ArrayList<StringList>,
    @JvmField val padding: FloatRect,
    @JvmField val lineSpacing: Float,
    @JvmField val lines: ArrayList<TextLine>,
    @JvmField val effects: Any?,
)
