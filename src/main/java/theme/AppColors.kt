package theme

/** The app colours that [ThemeLocals.COLORS] holds: its [palette], and the colours of a timeline entry's drag [handle]. */
class AppColors(val palette: AppPalette) {
    /** No code gives the handle's colours: the palette's primary behind white. */
    val handle: HandleColors = HandleColors(palette.primary, androidx.compose.ui.graphics.Color.White.value.toLong())

    /** The colour of content drawn on a card (app.actions2.CardLambda's body); no code gives it: the palette's primary. */
    fun contentColor(): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(palette.primary.toULong())

    /** The colour of the timeline's scroll indicators (app.actions2.TimelineLambda); no code gives it: a plain grey. */
    fun mutedColor(): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF8F8F8F)
}

/** A colour palette; [primary] is a packed ARGB colour (as graphics.Color's Long). */
class AppPalette(val primary: Long)

/** A drag handle's colours, packed: its [background] and the arrow drawn on it ([foreground]). */
class HandleColors(val background: Long, val foreground: Long)
