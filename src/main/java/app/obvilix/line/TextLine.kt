package app.obvilix.line

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import androidx.camera.extensions.internal.sessionprocessor.e_2
import app.matrix.FloatRect
import app.model.SizeValue
import app.obvilix.style.LayoutStyle
import app.paths.StringList
import app.paths.TextMeasure
import layout.LayoutItem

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

    /** The line's frame: its size from the origin, as prepare left it. */
    val frame: FloatRect = FloatRect()
        get() {
            field.set(0f, 0f, size.width, size.height)
            return field
        }

    /** The pieces of the line (buildStickers), laid out once, on first use after prepare(). */
    val items: ArrayList<LayoutItem> by lazy { buildStickers() }

    /** Lays out the line's pieces: by default its words as one text piece over the content rect. */
    open fun buildStickers(): ArrayList<LayoutItem> =
        arrayListOf(LayoutItem(words.joinToString(" "), getContentRect(), style.font, false, 24))

    /** Draws the text pieces, each filling its rect, in the style's font and colour. */
    open fun draw(canvas: Canvas) {
        for (item in items) {
            if (item.text.isEmpty()) continue
            val paint = TextPaint()
            paint.typeface = TextMeasure(item.font).typeface
            paint.isAntiAlias = true
            paint.textAlign = Paint.Align.LEFT
            paint.textSize = 1000f
            paint.color = style.color
            e_2.e0(canvas, item.text, paint, FloatRect.copyOf(item.rect), true)
        }
    }
}
