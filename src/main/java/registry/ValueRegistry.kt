package registry

// Binding (README, "The Compose binding"): Compose's saveable state registry.
typealias ValueRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry
