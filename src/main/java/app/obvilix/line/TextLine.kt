package app.obvilix.line

import app.matrix.FloatRect
import app.model.SizeValue
import app.obvilix.style.LayoutStyle
import app.paths.StringList

/**
 * One line of a text design: its words, set at the line width in a style. prepare() gives it its
 * size: the full width and the height of its content, height to width being params.ratio.
 */
abstract class TextLine(
    @JvmField val words: StringList,
    @JvmField val width: Float,
    @JvmField val style: LayoutStyle,
) {
    class Params {
        /** Height to width of the line's content. */
        @JvmField
        var ratio: Float = 0f
    }

    @JvmField
    val params = Params()

    @JvmField
    val size = SizeValue(width, 0f)

    /** Extra space between letters, in ems (negative draws them closer). */
    @JvmField
    var letterSpacing: Float = 0f

    open fun prepare() {
        size.width = width
        size.height = width * params.ratio
    }

    /** The rect the line's content fills, from the origin: a pooled rect the caller recycles. */
    open fun getContentRect(): FloatRect = FloatRect.obtain(0f, 0f, size.width, size.height)
}
