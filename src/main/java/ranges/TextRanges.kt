package ranges

import androidx.compose.ui.text.TextRange

/** Binding (README, "The Compose binding"): a text range from its start and end (TextRange). */
object TextRanges {
    @JvmStatic
    fun of(start: Int, end: Int): TextRange = TextRange(start, end)
}
