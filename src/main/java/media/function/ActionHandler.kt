package media.function

// Kotlin's one-argument function type under the name that SegmentFactory gives it.
typealias ActionHandler = Function1<Any, Any?>
