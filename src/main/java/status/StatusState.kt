package status

/** The state that a status panel shows; its panel hands it to the event callback when tapped. */
class StatusState
