package app.obvilix.shapes

/** The background shapes a text design can pick for a line: one rect, or two with either one dashed. */
enum class ShapeType {
    rect,
    doubleRect,
    doubleRectFirstPunctuated,
    doubleRectSecondPunctuated,
}
