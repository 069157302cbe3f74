package glyphs

import android.graphics.Rect
import app.matrix.FloatRect
import app.obvilix.line.StandardLine
import app.obvilix.style.LayoutStyle
import app.paths.StringList
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * A line of text set on a background image (a nine-patch with [capInsets]; null for none): the
 * text fills [textScale] of the room inside [insets] (already in line units), and the line is as
 * high as the text plus the insets, at least [minHeight]. With [hugText] the line is only as wide
 * as the text plus its insets. Its size is known once built, so the designs may adjust it; prepare
 * keeps it. The last constructor argument is the callers' defaults mask.
 */
class GlyphLine(
    words: StringList,
    width: Float,
    style: LayoutStyle,
    @JvmField val image: ImageSource?,
    @JvmField val insets: FloatRect,
    @JvmField val capInsets: Rect?,
    @JvmField val sizeToFitContent: Boolean,
    @JvmField val textScale: Float,
    @JvmField val minHeight: Float,
    @JvmField val hugText: Boolean,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) : GlyphLineBase(words, width, style) {
    /** The text inside the insets. */
    @JvmField
    val text: StandardLine =
        StandardLine(words, maxOf(width - insets.left - insets.right, 0f) * textScale, style).apply { prepare() }

    init {
        size.width = if (hugText) minOf(width, text.size.width + insets.left + insets.right) else width
        size.height = maxOf(text.size.height + insets.top + insets.bottom, minHeight)
    }

    override fun prepare() {
    }
}
