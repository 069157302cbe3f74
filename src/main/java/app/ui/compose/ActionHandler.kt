package app.ui.compose

/** An action that a button hands its scope to (a one-argument function). */
typealias ActionHandler = (Any) -> Any
