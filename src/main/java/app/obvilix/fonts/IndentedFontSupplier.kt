package app.obvilix.fonts

import app.line.LineMode

/** The decoration lines that UppercaseOutfitFont picks from, for above and below its text. */
object IndentedFontSupplier : () -> Any {
    override fun invoke(): Any = LineMode.entries
}
