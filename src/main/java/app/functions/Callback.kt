package app.functions

/** Binding (README, "Runtime names"): a one-argument Kotlin function, called untyped. */
typealias Callback = (Any?) -> Any?
