package app.obvilix.line

import android.graphics.Paint
import app.obvilix.style.LayoutStyle
import app.paths.StringList
import app.paths.TextMeasure

/** A line of plain text in one font, scaled so that it fills the line width. */
open class StandardLine(words: StringList, width: Float, style: LayoutStyle) : TextLine(words, width, style) {
    override fun prepare() {
        val text = words.joinToString(" ")
        params.ratio = if (text.isEmpty()) {
            0f
        } else {
            // Outline bounds at size 100 (mask 12: a new rect, the full height); the line's
            // height follows from scaling that outline to the line width.
            val bounds = TextMeasure.`measure$default`(TextMeasure(style.font), text, 100f, style.align ?: Paint.Align.LEFT, 12)
            val ratio = if (bounds.width() > 0f) bounds.height() / bounds.width() else 0f
            bounds.recycle()
            ratio
        }
        super.prepare()
    }
}
