package handlers

/** Kotlin's one-argument function type. */
typealias ActionHandler<P, R> = (P) -> R
