package app.dispatch2

// Binding: Guava's ImmutableList under the name that the Kotlin callers give it (a list of any
// element type). Java callers name Guava's class in place.

typealias U_2 = com.google.common.collect.ImmutableList<*>
