package form

/** The state that a form screen shows; its panel hands it to the event callback when tapped. */
class FormState
