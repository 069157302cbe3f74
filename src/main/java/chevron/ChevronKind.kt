package chevron

/**
 * The shape of a drawn chevron: Neutral is a straight vertical stroke, Left a "<" and Right a ">"
 * (CanvasBlock draws them by ordinal).
 */
enum class ChevronKind {
    Neutral,
    Left,
    Right,
}
