package compat

/** Binding (README, "Library names"): androidx.core's ContextCompat. */
typealias ContextCompat = androidx.core.content.ContextCompat
