package options

/** The state that an options sheet shows; its panel hands it to the event callback when tapped. */
class OptionsState
