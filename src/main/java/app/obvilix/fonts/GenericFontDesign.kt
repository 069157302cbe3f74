package app.obvilix.fonts

/** The font names of a text design that brings no fonts of its own: the system font. */
object GenericFontDesign {
    @JvmField
    val fontNames: List<String> = listOf("imgly_font_system")
}
