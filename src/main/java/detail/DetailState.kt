package detail

/** The state that a detail screen shows; its panel hands it to the event callback when tapped. */
class DetailState
