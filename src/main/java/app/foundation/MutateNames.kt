package app.foundation

/** Binding: foundation's MutatePriority (ActionCollector's drag). */
typealias MutatePriority = androidx.compose.foundation.MutatePriority
