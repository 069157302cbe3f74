package anchors

/** The side of a timeline label that sits at its time (TimelineRuler's labels: Left). */
enum class Side {
    Left,
    Right,
}
