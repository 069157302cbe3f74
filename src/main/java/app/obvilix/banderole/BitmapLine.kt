package app.obvilix.banderole

import app.matrix.FloatRect
import app.obvilix.line.StandardLine
import app.obvilix.style.LayoutStyle
import app.paths.StringList
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * A banderole: a text line drawn over an image that spans the line, its words set inside
 * textBounds (already scaled to the line width). The line is as high as the text box reaches.
 */
class BitmapLine(
    words: StringList,
    width: Float,
    style: LayoutStyle,
    @JvmField val image: ImageSource?,
    @JvmField val textBounds: FloatRect,
    @JvmField val tint: Int?,
) : StandardLine(words, width, style) {
    override fun prepare() {
        val text = StandardLine(words, textBounds.width(), style)
        text.prepare()
        params.ratio = if (width > 0f) maxOf(textBounds.bottom, textBounds.top + text.size.height) / width else 0f
        size.width = width
        size.height = width * params.ratio
    }
}
