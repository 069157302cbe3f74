package entries

// Binding (README, "The Compose binding"): a value provider's registration in a saveable state registry.
typealias RegistryEntry = androidx.compose.runtime.saveable.SaveableStateRegistry.Entry
