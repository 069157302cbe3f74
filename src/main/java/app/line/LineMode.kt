package app.line

/** What a decoration line of a text design draws: one long stroke, or a long and a short one. */
enum class LineMode {
    longLine,
    longAndShortLine,
}
