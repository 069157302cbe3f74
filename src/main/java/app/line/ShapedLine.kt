package app.line

import app.obvilix.line.TextLine
import app.obvilix.style.LayoutStyle
import app.paths.StringList
import app.sticker.config.FontSpec

/**
 * A decoration line of a text design, drawn above or below the text: no words, the full line
 * width, [height] high, its strokes as [mode] says. [letterSpacing] is the text's, so that the
 * strokes line up with it.
 */
class ShapedLine(
    width: Float,
    @JvmField val height: Float,
    letterSpacing: Float,
    @JvmField val mode: LineMode,
) : TextLine(StringList(), width, LayoutStyle(FontSpec.SYSTEM_FONT, null, 0)) {
    init {
        this.letterSpacing = letterSpacing
    }

    override fun prepare() {
        size.width = width
        size.height = height
    }
}
