package filtering

/** The state that a filter panel shows; its panel hands it to the event callback when tapped. */
class FilterState
