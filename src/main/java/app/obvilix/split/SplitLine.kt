package app.obvilix.split

import app.obvilix.line.StandardLine
import app.obvilix.line.TextLine
import app.obvilix.style.LayoutStyle
import app.paths.StringList

/** A line set as two rows: the words before splitAt above the rest, each row filling the width. */
class SplitLine(words: StringList, width: Float, style: LayoutStyle, splitAt: Int) : TextLine(words, width, style) {
    @JvmField
    val rows: List<StandardLine> = listOf(
        StandardLine(StringList(words.subList(0, splitAt)), width, style),
        StandardLine(StringList(words.subList(splitAt, words.size)), width, style),
    )

    override fun prepare() {
        rows.forEach { it.prepare() }
        params.ratio = if (width > 0f) rows.sumOf { it.size.height.toDouble() }.toFloat() / width else 0f
        super.prepare()
    }
}
