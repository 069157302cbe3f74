package functions

// Binding (README, "Runtime names"): the asset library's one-argument callbacks and draw blocks
// (click, value change, DrawScope block) are Kotlin's Function1.

typealias Handler = (Any?) -> Unit
