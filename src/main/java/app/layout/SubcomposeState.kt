package app.layout

/** The lazy layout's subcompose state (measure.SubcomposeState, Compose UI's SubcomposeLayoutState). */
typealias SubcomposeState = measure.SubcomposeState
