package app.callbacks

/** A one-argument function, as WordJoiner implements it: Kotlin's Function1. */
typealias ActionHandler = (Any?) -> Any
