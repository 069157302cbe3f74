package app.font.panel

/** The font size steps that the font panel's size control offers, each with its point size. */
enum class FontSize(val size: Float) {
    Small(14f),
    Medium(18f),
    Large(24f),
    ExtraLarge(32f),
}
