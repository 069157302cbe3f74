package app.foundation

/** Binding (part 25): foundation's MutatePriority (ActionCollector's drag). */
typealias MutatePriority = androidx.compose.foundation.MutatePriority
