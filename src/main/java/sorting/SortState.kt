package sorting

/** The state that a sort sheet shows; its panel hands it to the event callback when tapped. */
class SortState
